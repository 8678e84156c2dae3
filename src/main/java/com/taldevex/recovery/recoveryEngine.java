package com.taldevex.recovery;

import com.taldevex.database.database;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.session.sessionManager;
import com.taldevex.syscat.SysCatalog;
import java.io.Serializable;

/**
 * Recovery of the current database: the last checkpointed catalog, then the committed changes
 * logged after it; and the undo of the current statement.
 */
public class recoveryEngine
{
    public recoveryEngine() throws dbexcpException
    {
    }

    /** The recovery manager of the current database. */
    public static recoveryEngine getInstance() throws dbexcpException
    {
	return sessionManager.getCurrentDatabase().getRecoveryManager();
    }

    public void recover() throws dbexcpException
    {
	database db = sessionManager.getCurrentDatabase();
	byte[] image = db.getCheckPointManager().readImage();
	if (image != null)
	    SysCatalog.loadImage(image);
	for (Serializable change : db.getWalManager().readCommitted())
	    SysCatalog.redo(change);
    }

    /** Undoes the current transaction's changes back to its statement mark. */
    public void rollbackStatement() throws dbexcpException
    {
	sessionManager.getCurrentDatabase().getTxnManager().getCurrentTransaction().rollbackStatement();
    }
}
