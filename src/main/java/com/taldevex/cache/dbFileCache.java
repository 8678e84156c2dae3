/*
 * Keeps the open databaseFile objects of one database in a HashMap by file id, guarded by
 * synchronized methods, and builds their names from the lower-cased database name. putFile and
 * setBaseFile register files, setBaseFile always as id 0; getFile returns null for an id never
 * put; syncAll and closeAll act on every registered file and rethrow an IOException as error
 * 50001.
 */
package com.taldevex.cache;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.file.databaseFile;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The open files of one database by file id, and their names: the base file (id 0) is
 * "<name>.dbn", page file N is "<name>$N.dbn", from the lower-cased database name.
 */
public class dbFileCache
{
    private final String name;
    private final Map<Integer, databaseFile> files = new HashMap<>();

    public dbFileCache(String databaseName) throws dbexcpException
    {
	name = databaseName.toLowerCase();
    }

    public String getBaseFileName() throws dbexcpException
    {
	return name + ".dbn";
    }

    public synchronized databaseFile getFile(int fileId) throws dbexcpException
    {
	return files.get(fileId);
    }

    public String getFileName(int fileId) throws dbexcpException
    {
	// For database "Sales" and id 2 this gives "sales$2.dbn"; id 0 gives "sales.dbn".
	return (fileId == 0) ? getBaseFileName() : name + "$" + fileId + ".dbn";
    }

    public synchronized void putFile(databaseFile file, int fileId) throws dbexcpException, IOException
    {
	// A later put with the same id replaces the earlier entry.
	files.put(fileId, file);
    }

    public synchronized void syncAll() throws dbexcpException
    {
	try
	{
	    for (databaseFile file : files.values())
		file.sync();
	}
	catch (IOException ioe)
	{
	    throw new dbexcpException(50001, ioe.toString());
	}
    }

    public synchronized void setBaseFile(databaseFile file) throws dbexcpException
    {
	files.put(0, file);
    }

    public synchronized void closeAll() throws dbexcpException
    {
	try
	{
	    for (databaseFile file : files.values())
		file.close();
	}
	catch (IOException ioe)
	{
	    throw new dbexcpException(50001, ioe.toString());
	}
	files.clear();
    }
}
