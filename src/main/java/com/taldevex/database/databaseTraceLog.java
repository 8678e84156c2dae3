package com.taldevex.database;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.dbga.dbgaDatabaseIniProps;
import com.taldevex.dbga.dbgaProcessIniProps;
import com.taldevex.dbga.dbgaSessionIniProps;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Date;

/**
 * The database's logs under its home: "<name>_Debug.log" (the one before it is kept as
 * "<name>_Debug_save.log") and "<name>_Error.log", from the lower-cased database name.
 */
public class databaseTraceLog
{
    private final String name;
    private final dbgaDatabaseIniProps dbProps;
    private PrintWriter debugLog;

    public databaseTraceLog(String databaseName, dbgaProcessIniProps processProps, dbgaDatabaseIniProps dbProps, dbgaSessionIniProps sessionProps)
    {
	this.name = databaseName.toLowerCase();
	this.dbProps = dbProps;
    }

    private File getFile(String suffix) throws dbexcpException
    {
	return new File(dbProps.getStrValue("database.home"), name + suffix);
    }

    public synchronized void openDebugLog() throws dbexcpException
    {
	if (debugLog != null)
	    return;
	try
	{
	    File debug = getFile("_Debug.log");
	    if (debug.exists())
		Files.move(debug.toPath(), getFile("_Debug_save.log").toPath(), StandardCopyOption.REPLACE_EXISTING);
	    debugLog = new PrintWriter(new FileWriter(debug), true);
	}
	catch (IOException readOnly)
	{
	    // read-only media keep no debug log
	}
    }

    public synchronized void closeDebugLog() throws dbexcpException
    {
	if (debugLog != null)
	    debugLog.close();
	debugLog = null;
    }

    /** A line in the debug log while it is open. */
    public synchronized void printDebugInfo(String text) throws dbexcpException
    {
	if (debugLog != null)
	    debugLog.println(new Date() + " " + text);
    }

    /** A line added to the error log. */
    public synchronized void printErrorInfo(String text) throws dbexcpException
    {
	try (PrintWriter errorLog = new PrintWriter(new FileWriter(getFile("_Error.log"), true)))
	{
	    errorLog.println(new Date() + " " + text);
	}
	catch (IOException ioe)
	{
	    throw new dbexcpException(50001, ioe.toString());
	}
    }
}
