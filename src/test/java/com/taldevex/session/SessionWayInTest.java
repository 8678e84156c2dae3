/*
 * Checks that opening a session through sessionManager, with the licence property pointing at a
 * file that does not exist, is refused with code 2019 carrying no suppressed exceptions, and that
 * no session or database is current afterwards.
 */
package com.taldevex.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.taldevex.dbexcp.dbexcpException;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;

/** The caller's way in stays behind the licence check. */
public class SessionWayInTest
{
    @Test
    public void openingIsRefusedByTheLicenceAndLeavesNoSession() throws Exception
    {
	File home = Files.createTempDirectory("taldevex").toFile();
	System.setProperty("database.home", home.getAbsolutePath());
	System.setProperty("pbembedded.lic", new File(home, "none.lic").getAbsolutePath());
	try
	{
	    sessionManager.getSessionManager().openSession("WAYIN", "ALICE", true);
	    fail("opened without a licence");
	}
	catch (dbexcpException e)
	{
	    assertEquals(2019, e.getErrorCode());
	    assertEquals(0, e.getSuppressed().length);
	}
	finally
	{
	    // Cleared so that later tests do not see it; only the folder's top-level files are
	    // deleted.
	    System.clearProperty("pbembedded.lic");
	    for (File file : home.listFiles())
		file.delete();
	    home.delete();
	}
	assertNull(sessionManager.getCurrentSession());
	assertNull(sessionManager.getCurrentDatabase());
    }
}
