package com.taldevex.transxn;

import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;

/**
 * The view of a database's transactions that closing asks: are any still active.
 */
public class transxnXAManager
{
    private final transxnManager manager;

    transxnXAManager(transxnManager manager)
    {
	this.manager = manager;
    }

    /** The active transactions, or null when there are none. */
    public collxnVector getTxnList() throws dbexcpException
    {
	collxnVector list = new collxnVector();
	list.addAll(manager.getActive());
	return list.isEmpty() ? null : list;
    }
}
