package com.taldevex.transxn;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.session.Session;
import com.taldevex.session.sessionManager;
import java.util.ArrayList;

/**
 * The transactions of one open database: the active ones, numbered from 1, and the one started
 * last, which is current while no session is (boot runs in it).
 */
public class transxnManager
{
    private final ArrayList<transxnBase> active = new ArrayList<transxnBase>();
    private transxnBase current;
    private int lastId = 0;
    private final transxnXAManager xaManager = new transxnXAManager(this);

    public transxnManager() throws dbexcpException
    {
    }

    public synchronized transxnBase startTransaction() throws dbexcpException
    {
	current = new transxnBase(this, ++lastId);
	active.add(current);
	return current;
    }

    /** The transaction catalog changes go to: the current session's, else the current one. */
    public transxnBase getCurrentTransaction() throws dbexcpException
    {
	Session session = sessionManager.getCurrentSession();
	if (session != null)
	    return session.getTransaction();
	if (current == null || current.isEnded())
	    startTransaction();
	return current;
    }

    public transxnXAManager getXAManager() throws dbexcpException
    {
	return xaManager;
    }

    synchronized ArrayList<transxnBase> getActive()
    {
	return new ArrayList<transxnBase>(active);
    }

    synchronized void ended(transxnBase transaction)
    {
	active.remove(transaction);
	if (current == transaction)
	    current = null;
    }
}
