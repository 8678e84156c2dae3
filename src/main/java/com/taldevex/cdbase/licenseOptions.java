/*
 * Reads, for each option group, the licence value "<group>options" from the process settings into
 * one shared static Properties keyed by the group. The has methods only test that map; the apply
 * methods parse the stored text as properties and pass the result, with the process settings, to
 * dbgaMain.addLicProps. load must run first: before it, or for a group whose value was null, has
 * answers false and apply parses an empty string, passing an empty set.
 */
package com.taldevex.cdbase;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.dbga.dbgaMain;
import java.io.IOException;
import java.io.StringReader;
import java.util.Properties;

/**
 * The option groups a licence grants a database: licence value "<group>options" holds settings
 * ("key=value" lines) that apply<Group>Options adds to the process settings. load takes them from
 * the licence values in the settings; with no licence it finds none and every has* answers false.
 */
public class licenseOptions
{
    /**
     * Each name is both the key in found and, with "options" appended, the licence value read, so
     * "cache" reads "cacheoptions".
     */
    private static final String[] GROUPS = { "log", "attach", "base", "file", "path", "cache", "lock",
	"transaction", "space", "sprel", "backup" };

    /**
     * Shared by all callers; each load clears it first, so a group absent from the new licence
     * values no longer counts.
     */
    private static final Properties found = new Properties();

    public static synchronized void load(String databaseName) throws dbexcpException
    {
	found.clear();
	for (String group : GROUPS)
	{
	    String value = dbgaMain.getProcessIniProps().getLicenseValue(group + "options");
	    // A group whose value is null is left out, so has answers false for it.
	    if (value != null)
		found.setProperty(group, value);
	}
    }

    private static boolean has(String group)
    {
	return found.containsKey(group);
    }

    private static void apply(String group) throws dbexcpException
    {
	Properties settings = new Properties();
	try
	{
	    // The text is read in Properties format, so a value "size=10\nmode=fast" becomes two
	    // settings; a group never found reads as an empty string and yields none.
	    settings.load(new StringReader(found.getProperty(group, "")));
	}
	catch (IOException ioe)
	{
	    // Properties.load declares IOException, so it is rethrown as the engine's error 50001 with
	    // its text.
	    throw new dbexcpException(50001, ioe.toString());
	}
	// The parsed settings go to dbgaMain together with the current process settings; how they
	// merge is decided there.
	dbgaMain.addLicProps(settings, dbgaMain.getProcessIniProps());
    }

    public static boolean hasLogOptions() throws dbexcpException
    {
	return has("log");
    }

    public static boolean hasAttachOptions() throws dbexcpException
    {
	return has("attach");
    }

    public static boolean hasBaseOptions() throws dbexcpException
    {
	return has("base");
    }

    public static void applyBaseOptions(String databaseName) throws dbexcpException
    {
	apply("base");
    }

    public static boolean hasFileOptions() throws dbexcpException
    {
	return has("file");
    }

    public static void applyFileOptions(String databaseName) throws dbexcpException
    {
	apply("file");
    }

    public static boolean hasPathOptions() throws dbexcpException
    {
	return has("path");
    }

    public static void applyPathOptions(String databaseName) throws dbexcpException
    {
	apply("path");
    }

    public static void applyAttachOptions(String databaseName, Object attachment) throws dbexcpException
    {
	apply("attach");
    }

    public static boolean hasCacheOptions() throws dbexcpException
    {
	return has("cache");
    }

    public static void applyCacheOptions(String databaseName) throws dbexcpException
    {
	apply("cache");
    }

    public static boolean hasLockOptions() throws dbexcpException
    {
	return has("lock");
    }

    public static void applyLockOptions(String databaseName) throws dbexcpException
    {
	apply("lock");
    }

    public static boolean hasTransactionOptions() throws dbexcpException
    {
	return has("transaction");
    }

    public static void applyTransactionOptions(String databaseName) throws dbexcpException
    {
	apply("transaction");
    }

    public static boolean hasSpaceOptions() throws dbexcpException
    {
	return has("space");
    }

    public static void applySpaceOptions(String databaseName) throws dbexcpException
    {
	apply("space");
    }

    public static boolean hasSprelOptions() throws dbexcpException
    {
	return has("sprel");
    }

    public static void applySprelOptions(String databaseName) throws dbexcpException
    {
	apply("sprel");
    }

    public static void applyLogOptions(String databaseName) throws dbexcpException
    {
	apply("log");
    }

    public static boolean hasBackupOptions() throws dbexcpException
    {
	return has("backup");
    }

    public static void applyBackupOptions(String databaseName) throws dbexcpException
    {
	apply("backup");
    }
}
