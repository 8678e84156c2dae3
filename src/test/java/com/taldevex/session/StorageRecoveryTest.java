/*
 * Tests the storage life cycle. create writes a new database file and closes it, and open replays
 * the recovery and startup steps up to marking the database open. Each test works on the catalog,
 * closes in some way and reopens to see what was kept. Each create or open makes a new database
 * object through SessionTestHelper.current, made current with one session counted, and the home
 * folder and page-size property are reset after every test.
 */
package com.taldevex.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.taldevex.cdbase.licenseOptions;
import com.taldevex.database.database;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.dpage.headerPage;
import com.taldevex.dpage.headerPageType;
import com.taldevex.recovery.recoveryEngine;
import com.taldevex.syscat.SysCatalog;
import com.taldevex.syscat.UserRecord;
import com.taldevex.transxn.transxnCommit;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Create, open, work, close and reopen behind the licence check: the tests run by reflection the
 * steps that createDatabase and openDatabase run after it, in their order.
 */
public class StorageRecoveryTest
{
    private File home;

    @Before
    public void setUp() throws Exception
    {
	home = Files.createTempDirectory("storage").toFile();
	System.setProperty("database.home", home.getPath());
    }

    @After
    public void tearDown()
    {
	// Clears the page size so that it does not reach the next test; listFiles covers only the
	// folder's top level.
	System.clearProperty("database.pagesize");
	sessionManager.getSessionManager().makeCurrent(null, null);
	for (File file : home.listFiles())
	    file.delete();
	home.delete();
    }

    /** openDatabase(name, true, false) after the licence check, then createDatabase and close. */
    private static void create(String name) throws Exception
    {
	database db = SessionTestHelper.current(name);
	SessionTestHelper.invoke(db, "initManagers");
	// true asks openDatabaseFile for a new file; the open flag is set before createDatabase runs.
	SessionTestHelper.invoke(db, "openDatabaseFile", true);
	markOpen(db);
	db.createDatabase();
	db.closeDatabase();
    }

    /** openDatabase(name, false, true) after the licence check; null when the file is refused. */
    private static database open(String name) throws Exception
    {
	database db = SessionTestHelper.current(name);
	SessionTestHelper.invoke(db, "initManagers");
	// When the file is refused, openDatabaseFile returns false, and the caller gets null.
	if (!(Boolean) SessionTestHelper.invoke(db, "openDatabaseFile", false))
	    return null;
	licenseOptions.load(name);
	// Recovery runs with the file id map in recovering mode, which is cleared before the map is
	// reloaded. A checkpoint follows the reload, the sprel manager load and the boot transaction.
	db.getFileIdMapManager().setRecovering(true);
	recoveryEngine.getInstance().recover();
	db.getFileIdMapManager().setRecovering(false);
	db.getFileIdMapManager().reload();
	db.getCheckPointManager().checkpoint(false);
	db.getSprelManager().load(name);
	db.getCheckPointManager().checkpoint(false);
	SessionTestHelper.invoke(db, "applyLicenseFeatures", name, false);
	SessionTestHelper.invoke(db, "startupTransactions");
	db.getCheckPointManager().checkpoint(false);
	markOpen(db);
	SessionTestHelper.invoke(db, "checkSchemaUnicode");
	return db;
    }

    /** What openDatabase sets once its steps are done. */
    private static void markOpen(database db) throws Exception
    {
	// databaseOpen is private, so it is set by reflection.
	java.lang.reflect.Field open = database.class.getDeclaredField("databaseOpen");
	open.setAccessible(true);
	open.setBoolean(db, true);
    }

    private static void addUser(String name, int id) throws dbexcpException
    {
	UserRecord user = new UserRecord();
	user.setName(name);
	user.setUserId(id);
	user.insert();
    }

    @Test
    public void checkpointedChangeSurvivesTheLastSessionClosingAndReopen() throws Exception
    {
	create("Kept");
	database db = open("Kept");
	addUser("ANNA", 10);
	new transxnCommit().execute();
	Session session = sessionManager.getSessionManager().startSession(db, "ANNA", 10, -1);
	// Closing the only counted session closes the database.
	session.close();
	assertFalse(db.isDatabaseOpen());

	open("Kept");
	assertEquals(10, SysCatalog.getUser("ANNA").getUserId());
    }

    @Test
    public void recoveryReplaysCommittedChangesOnly() throws Exception
    {
	create("Crash");
	database db = open("Crash");
	addUser("DONE", 11);
	new transxnCommit().execute();
	// LOST is inserted but never committed.
	addUser("LOST", 12);
	// a fatal error closes without the final flush and checkpoint, as a crash leaves it
	db.condSetFatalError(new dbexcpException(1));
	db.closeDatabase();

	open("Crash");
	assertNotNull(SysCatalog.getUser("DONE"));
	// Only the committed user is replayed.
	assertNull(SysCatalog.getUser("LOST"));
    }

    @Test
    public void forcedCloseStillTakesTheLastCheckpoint() throws Exception
    {
	create("Forced");
	database db = open("Forced");
	addUser("FORCED", 14);
	new transxnCommit().execute();
	db.closeDatabaseForce();
	open("Forced");
	assertNotNull(SysCatalog.getUser("FORCED"));
    }

    @Test
    public void headerInCreateStateOneIsRefused() throws Exception
    {
	create("Half");
	database db = open("Half");
	// Create state 1 is written into the header page, which is unpinned and forced out, so the
	// next open refuses the file and returns null.
	headerPage pageZero = (headerPage) db.getPageZero(0, new headerPageType(), false);
	pageZero.setCreateState(1);
	pageZero.unpin();
	db.forceWrite(pageZero);
	db.closeDatabase();
	assertNull(open("Half"));
    }

    @Test
    public void pageSizeStoredInTheHeaderIsUsedOnReopen() throws Exception
    {
	// The page size set at create is read back from the header after the property is cleared.
	System.setProperty("database.pagesize", "8192");
	create("Wide");
	addUserAndClose(open("Wide"));
	System.clearProperty("database.pagesize");
	database db = open("Wide");
	assertEquals(8192, db.getDefaultPageSize());
	assertNotNull(SysCatalog.getUser("WIDE"));
    }

    private static void addUserAndClose(database db) throws Exception
    {
	addUser("WIDE", 13);
	new transxnCommit().execute();
	db.closeDatabase();
    }
}
