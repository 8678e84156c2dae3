package com.taldevex.dbga;

import com.taldevex.dbexcp.dbexcpException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Properties;

/**
 * Process, database and session settings: built-in defaults, overridden by Java system properties
 * of the same name (read at each look-up), and those by licence values added with addLicProps.
 */
public class dbgaMain
{
    private static final Properties defaults = new Properties();
    private static final dbgaProcessIniProps processProps = new dbgaProcessIniProps();

    static
    {
	defaults.setProperty("database.home", System.getProperty("user.dir"));
	defaults.setProperty("database.pagesize", "4096");
	defaults.setProperty("cache.syncwrite", "false");
	defaults.setProperty("pbembedded.lic", "pbembedded.lic");
    }

    static String getValue(String key)
    {
	String value = processProps.licProps.getProperty(key);
	return (value != null) ? value : System.getProperty(key, defaults.getProperty(key));
    }

    public static dbgaDatabaseIniProps setDbProps()
    {
	return new dbgaDatabaseIniProps();
    }

    public static dbgaSessionIniProps setSessionProps(Object defaultProps)
    {
	return new dbgaSessionIniProps();
    }

    public static dbgaProcessIniProps getProcessIniProps()
    {
	return processProps;
    }

    /** The licence's automatic expiry (evaluation licences), null when the licence has none. */
    public static Object getLicAutoExp() throws dbexcpException
    {
	return processProps.licProps.getProperty("autoexpire");
    }

    /** The database size the licence allows, 0 when it sets none. */
    public static int getLicDatabaseSize() throws dbexcpException
    {
	return Integer.parseInt(processProps.licProps.getProperty("dbsize", "0"));
    }

    public static void addLicProps(Properties lic, dbgaProcessIniProps props) throws dbexcpException
    {
	props.licProps.putAll(lic);
    }

    /** A date (yyyy-mm-dd) as milliseconds at its start; -1 when there is none. */
    public static long getExpirationLong(String date)
    {
	if (date == null)
	    return -1;
	return LocalDate.parse(date.trim()).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
