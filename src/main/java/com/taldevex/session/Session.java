package com.taldevex.session;

import com.taldevex.collxn.collxnVector;
import com.taldevex.command.Command;
import com.taldevex.compile.CompileContext;
import com.taldevex.database.database;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.transxn.transxnBase;

/**
 * A user's session on an open database: who it runs as (user, current role or -1), the warnings
 * its statements gave, and its current transaction. Made by sessionManager only.
 */
public class Session
{
    private final database db;
    private final String userName;
    private final int userId;
    private final int roleId;
    private final collxnVector warnings = new collxnVector();
    private transxnBase transaction;

    Session(database db, String userName, int userId, int roleId)
    {
	this.db = db;
	this.userName = userName;
	this.userId = userId;
	this.roleId = roleId;
    }

    public int getUserId() throws dbexcpException
    {
	return userId;
    }

    public int getRoleId() throws dbexcpException
    {
	return roleId;
    }

    public String getUserName() throws dbexcpException
    {
	return userName;
    }

    /** The catalog the session works in: its database's name. */
    public String getCatalogName() throws dbexcpException
    {
	return db.getDatabaseName();
    }

    public void addWarning(dbexcpException warning) throws dbexcpException
    {
	warnings.addElement(warning);
    }

    public collxnVector getWarnings()
    {
	return warnings;
    }

    /** The session's transaction; a new one starts when the last has committed. */
    public transxnBase getTransaction() throws dbexcpException
    {
	if (transaction == null || transaction.isEnded())
	    transaction = db.getTxnManager().startTransaction();
	return transaction;
    }

    /** Runs one SQL statement as this session through the compile pipeline; gives its command. */
    public Command execute(String sql) throws dbexcpException
    {
	sessionManager.getSessionManager().makeCurrent(db, this);
	return new CompileContext(sql).execute();
    }

    /** Ends the session: commits its open transaction and uncounts it from the database. */
    public void close() throws dbexcpException
    {
	sessionManager.getSessionManager().makeCurrent(db, this);
	if (transaction != null && !transaction.isEnded())
	    transaction.commit();
	sessionManager.getSessionManager().makeCurrent(db, null);
	db.decSessionCount(true, false);
    }
}
