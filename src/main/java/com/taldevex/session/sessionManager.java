package com.taldevex.session;

import com.taldevex.database.database;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.syscat.SysCatalog;
import com.taldevex.syscat.UserRecord;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The process's sessions: the current database and session, the open databases by name, the
 * temporary tables in use, and messages. openSession is the caller's way in.
 */
public class sessionManager
{
    private static final sessionManager instance = new sessionManager();
    private static database currentDatabase;
    private static Session currentSession;

    private final HashMap<String, database> databases = new HashMap<String, database>();
    private final HashSet<Integer> activeTempTables = new HashSet<Integer>();
    private int lastDbid = 0;
    // An embedded engine: no server, and the new-style embedded messages.
    private final boolean serverMode = false;
    private final boolean newEmbedded = true;

    public static sessionManager getSessionManager()
    {
	return instance;
    }

    /** The current session, or null. */
    public static Session getCurrentSession() throws dbexcpException
    {
	return currentSession;
    }

    /** The current database, or null. */
    public static database getCurrentDatabase() throws dbexcpException
    {
	return currentDatabase;
    }

    /**
     * Opens a session for a user on a database, creating the database first when asked. The
     * database is made current and the session counted before it is opened (boot runs for the
     * first session); the session exists only once the open succeeded. A refused open uncounts
     * the session and leaves no current database.
     */
    public synchronized Session openSession(String databaseName, String userName, boolean create)
	throws dbexcpException
    {
	database db = databases.get(databaseName);
	if (db == null)
	    db = new database(++lastDbid, databaseName);
	makeCurrent(db, null);
	db.incSessionCount();
	try
	{
	    if (create)
	    {
		// createDatabase leaves the database marked open without recovery or boot.
		db.createDatabase();
		db.closeDatabase();
	    }
	    // a base file still being created (create state 1) is refused as one that cannot be opened
	    if (!db.openDatabase(databaseName, false, true))
		throw new dbexcpException(50001, new Object[] { databaseName });
	    databases.put(databaseName, db);
	    UserRecord user = SysCatalog.getUser(userName);
	    if (user == null)
		throw new dbexcpException(15077, new Object[] { userName });
	    return startSession(db, userName, user.getUserId(), -1);
	}
	catch (dbexcpException refused)
	{
	    try
	    {
		db.decSessionCount(true, true);
	    }
	    catch (dbexcpException closing)
	    {
		refused.addSuppressed(closing);
	    }
	    finally
	    {
		makeCurrent(null, null);
	    }
	    throw refused;
	}
    }

    /** A session on an open, current database, made current. */
    Session startSession(database db, String userName, int userId, int roleId)
    {
	Session session = new Session(db, userName, userId, roleId);
	makeCurrent(db, session);
	return session;
    }

    void makeCurrent(database db, Session session)
    {
	currentDatabase = db;
	currentSession = session;
    }

    void setTempTableActive(int tableId, boolean active)
    {
	if (active)
	    activeTempTables.add(tableId);
	else
	    activeTempTables.remove(tableId);
    }

    /** Whether a session has the temporary table in use. */
    public boolean isTempTableActive(int tableId) throws dbexcpException
    {
	return activeTempTables.contains(tableId);
    }

    /** A line in the current database's error log (standard error when none is current). */
    public void printErrorInfo(String message) throws dbexcpException
    {
	if (currentDatabase != null)
	    currentDatabase.getTraceLog().printErrorInfo(message);
	else
	    System.err.println(message);
    }

    public void printDebugInfo(String message) throws dbexcpException
    {
	if (currentDatabase != null)
	    currentDatabase.getTraceLog().printDebugInfo(message);
    }

    public boolean getServerFlag() throws dbexcpException
    {
	return serverMode;
    }

    /** In server mode one process serves one database: another open one refuses (50008, name). */
    public void verifyMultipleDatabases(String databaseName) throws dbexcpException
    {
	for (String open : databases.keySet())
	{
	    if (!open.equals(databaseName) && databases.get(open).isDatabaseOpen())
		throw new dbexcpException(50008, new Object[] { databaseName });
	}
    }

    public boolean getNewEmbeddedFlag() throws dbexcpException
    {
	return newEmbedded;
    }
}
