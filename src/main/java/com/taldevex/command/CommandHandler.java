package com.taldevex.command;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.session.sessionManager;
import com.taldevex.transxn.transxnBase;

/**
 * Base of the statements that change the catalog: they run inside the session's transaction.
 */
public abstract class CommandHandler implements Command
{
    /** The current session's transaction, started when there is none. */
    protected transxnBase getTransaction() throws dbexcpException
    {
	return sessionManager.getCurrentSession().getTransaction();
    }
}
