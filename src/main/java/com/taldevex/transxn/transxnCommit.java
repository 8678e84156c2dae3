package com.taldevex.transxn;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.session.sessionManager;

/**
 * Commits the current transaction of the current database.
 */
public class transxnCommit
{
    public transxnCommit() throws dbexcpException
    {
    }

    public void execute() throws dbexcpException
    {
	sessionManager.getCurrentDatabase().getTxnManager().getCurrentTransaction().commit();
    }
}
