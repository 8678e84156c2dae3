package com.taldevex.session;

import com.taldevex.database.database;
import com.taldevex.syscat.RoleRecord;
import com.taldevex.syscat.SysCatalog;
import com.taldevex.syscat.SysTable;
import com.taldevex.syscat.UserRecord;
import com.taldevex.syscat.schemaEntry;
import com.taldevex.transxn.transxnCommit;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;

/**
 * Test helper that begins behind the licence check (which always refuses): it does by reflection
 * and package-private members what a successful open through sessionManager.openSession would.
 *
 * <pre>
 * Session s = SessionTestHelper.open("TESTDB", "ALICE"); // fresh database, booted; user ALICE
 *                                                        // with its own schema ALICE; s is current
 * SysTable t = new SysTable();                           // rows go in through the record classes
 * t.setSchemaId(SysCatalog.getSchemaId("ALICE")); t.setTableId(10); t.setTableName("T");
 * t.setTableType(1); t.insert();
 * new transxnCommit().execute();                         // optional: commit what was inserted
 * ...
 * SessionTestHelper.close();                             // in an @After: ends it all
 * </pre>
 *
 * open: points {@code database.home} at a new temporary folder, makes a {@code database}, makes it
 * current, counts one session, runs the private {@code initManagers}, then the private
 * {@code startupTransactions} (the boot transaction, as openDatabase runs it after recovery), and
 * opens a session for a new user (committed). The base file is not opened: run {@code invoke(db,
 * "openDatabaseFile", true)} (or any other private step) when a test needs it; {@link #current}
 * makes more database objects, current with one session counted.
 * {@link #addUser} makes more users, {@link #openSession} more sessions (for a second transaction),
 * {@link #makeCurrent} switches between them, {@link #setTempTableActive} marks a temporary table
 * in use. close() ends every session it opened (the last one closes the database) and deletes the
 * folder.
 */
public final class SessionTestHelper
{
    private static int lastDbid = 100;
    private static database db;
    private static File home;
    private static final java.util.ArrayList<Session> sessions = new java.util.ArrayList<Session>();

    private SessionTestHelper()
    {
    }

    /** A fresh database in a temporary home, booted, with a session for a new user (current). */
    public static Session open(String databaseName, String userName) throws Exception
    {
	home = Files.createTempDirectory("taldevex").toFile();
	System.setProperty("database.home", home.getAbsolutePath());
	db = current(databaseName);
	invoke(db, "initManagers");
	invoke(db, "startupTransactions");
	addUser(userName);
	new transxnCommit().execute();
	return session(userName, -1);
    }

    /** A new database object, current, with one session counted. */
    public static database current(String databaseName) throws Exception
    {
	database made = new database(++lastDbid, databaseName);
	sessionManager.getSessionManager().makeCurrent(made, null);
	made.incSessionCount();
	return made;
    }

    /** Runs a private method of a database (a Boolean argument stands for boolean), unwrapping what it throws. */
    public static Object invoke(database target, String method, Object... args) throws Exception
    {
	Class<?>[] types = new Class<?>[args.length];
	for (int i = 0; i < args.length; i++)
	    types[i] = (args[i] instanceof Boolean) ? boolean.class : args[i].getClass();
	Method step = database.class.getDeclaredMethod(method, types);
	step.setAccessible(true);
	try
	{
	    return step.invoke(target, args);
	}
	catch (InvocationTargetException e)
	{
	    if (e.getCause() instanceof Error)
		throw (Error) e.getCause();
	    throw (Exception) e.getCause();
	}
    }

    /** Adds a table row (type 1 a table, 3 a view, 5 temporary) stored under its own id. */
    public static SysTable addTable(int schemaId, int tableId, String name, int type) throws Exception
    {
	SysTable table = new SysTable();
	table.setSchemaId(schemaId);
	table.setTableId(tableId);
	table.setTableName(name);
	table.setTableType(type);
	table.setStorageId(tableId);
	table.insert();
	return table;
    }

    /** Adds a user and a schema of the same name that it owns; returns the user's id. */
    public static int addUser(String name) throws Exception
    {
	int userId = 4;
	for (Object user : new UserRecord().query(0))
	    userId = Math.max(userId, ((UserRecord) user).getUserId());
	for (Object role : new RoleRecord().query(0))
	    userId = Math.max(userId, ((RoleRecord) role).getRoleId());
	int schemaId = 0;
	for (Object schema : new schemaEntry().query(0))
	    schemaId = Math.max(schemaId, ((schemaEntry) schema).getSchemaId());
	UserRecord user = new UserRecord();
	user.setName(name);
	user.setUserId(++userId);
	user.insert();
	schemaEntry schema = new schemaEntry();
	schema.setSchemaId(schemaId + 1);
	schema.setName(name);
	schema.setOwnerId(userId);
	schema.insert();
	return userId;
    }

    /** A new session (current) for an existing user, with a current role or -1. */
    public static Session openSession(String userName, int roleId) throws Exception
    {
	db.incSessionCount();
	return session(userName, roleId);
    }

    private static Session session(String userName, int roleId) throws Exception
    {
	Session session = sessionManager.getSessionManager().startSession(db, userName,
	    SysCatalog.getUser(userName).getUserId(), roleId);
	sessions.add(session);
	return session;
    }

    public static void makeCurrent(Session session)
    {
	sessionManager.getSessionManager().makeCurrent(db, session);
    }

    public static void setTempTableActive(int tableId, boolean active)
    {
	sessionManager.getSessionManager().setTempTableActive(tableId, active);
    }

    public static database getDatabase()
    {
	return db;
    }

    /** Ends the sessions opened here (the last closes the database) and deletes the folder. */
    public static void close() throws Exception
    {
	try
	{
	    while (!sessions.isEmpty())
		sessions.remove(sessions.size() - 1).close();
	}
	finally
	{
	    sessionManager.getSessionManager().makeCurrent(null, null);
	    delete(home);
	}
    }

    private static void delete(File file)
    {
	File[] inside = file.listFiles();
	for (int i = 0; inside != null && i < inside.length; i++)
	    delete(inside[i]);
	file.delete();
    }
}
