/*
 * Tests three database lifecycle paths in a temporary home directory. Opening is refused by the
 * licence check, with a code that depends on whether the licence file exists. Creating is refused
 * with 90003 and the database name while a parser factory class is excluded. Deleting is expected
 * to remove only the files of the named database.
 */
package com.taldevex.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.exclude.excludeList;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Set;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Opening refused by the licence stand-in, creating refused on excluded classes, deleting files. */
public class DatabaseLifecycleTest
{
    private File home;

    @Before
    public void setUp() throws Exception
    {
	home = Files.createTempDirectory("lifecycle").toFile();
	System.setProperty("database.home", home.getPath());
	// The licence path points into home, but only the opening test creates the file.
	System.setProperty("pbembedded.lic", new File(home, "pbembedded.lic").getPath());
    }

    @After
    public void tearDown() throws Exception
    {
	clearExcluded();
	System.clearProperty("pbembedded.lic");
	// Only the top level is listed; the tests create no subdirectories.
	for (File file : home.listFiles())
	    file.delete();
	home.delete();
    }

    private static void clearExcluded() throws Exception
    {
	Field excluded = excludeList.class.getDeclaredField("excluded");
	excluded.setAccessible(true);
	((Set<?>) excluded.get(excludeList.getExcludeList())).clear();
    }

    private int openCode() throws Exception
    {
	try
	{
	    new database(1, "Refused").openDatabase("Refused", false, true);
	    fail("opened without a licence");
	}
	catch (dbexcpException e)
	{
	    return e.getErrorCode();
	}
	return 0;
    }

    @Test
    public void openingIsRefusedByTheLicenceCheck() throws Exception
    {
	// licenseLoader.load answers 1 when no file is at the path and 2 for a readable file; the test
	// expects 2019 and then 2021 for these cases.
	assertEquals(2019, openCode());
	Files.write(new File(home, "pbembedded.lic").toPath(), "licensee=someone\n".getBytes());
	assertEquals(2021, openCode());
    }

    @Test
    public void creatingIsRefusedWhenAFactoryClassIsExcluded() throws Exception
    {
	for (String factory : new String[] { "parseDDLfactoryEntries", "parseDMLfactoryEntries" })
	{
	    // Cleared each round, so only one factory class is excluded per create attempt.
	    clearExcluded();
	    excludeList.getExcludeList().excludeClass(factory);
	    try
	    {
		new database(2, "Excluded").createDatabase();
		fail("created with " + factory + " excluded");
	    }
	    catch (dbexcpException e)
	    {
		assertEquals(90003, e.getErrorCode());
		assertArrayEquals(new Object[] { "Excluded" }, e.getArguments());
	    }
	}
    }

    @Test
    public void deletingRemovesTheDatabaseFilesAndLogsOnly() throws Exception
    {
	String[] names = { "sales.dbn", "sales$1.dbn", "sales$22.dbn", "sales_Error.log", "sales_Debug.log",
	    "sales_Debug_save.log", "sales.wal", "salesman.dbn", "sales$1.txt", "other.dbn" };
	for (String name : names)
	    new File(home, name).createNewFile();
	// Name Sales matches lowercase files: sales.dbn, sales$N.dbn, the three sales_ logs and
	// sales.wal go, while salesman.dbn, sales$1.txt and other.dbn stay.
	new database(3, "Sales").deleteDatabase();
	String[] left = home.list();
	Arrays.sort(left);
	assertArrayEquals(new String[] { "other.dbn", "sales$1.txt", "salesman.dbn" }, left);
    }
}
