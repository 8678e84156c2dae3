package com.taldevex.database;

import com.taldevex.dbexcp.dbexcpException;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

/**
 * The lock file "<base name>.lck" beside the base file, held while the database is open for
 * writing; a database another holder has locked is refused. shutdown releases and removes it.
 */
public class SystemLock
{
    private final File lockFile;
    private final RandomAccessFile file;
    private final FileLock lock;

    public SystemLock(String baseFileName, String home) throws dbexcpException
    {
	lockFile = new File(home, baseFileName.replaceFirst("\\.dbn$", "") + ".lck");
	try
	{
	    file = new RandomAccessFile(lockFile, "rw");
	    FileLock held;
	    try
	    {
		held = file.getChannel().tryLock();
	    }
	    catch (OverlappingFileLockException e)
	    {
		held = null;
	    }
	    lock = held;
	    if (lock == null)
	    {
		file.close();
		throw new dbexcpException(50001, lockFile.toString());
	    }
	}
	catch (IOException ioe)
	{
	    throw new dbexcpException(50001, ioe.toString());
	}
    }

    public void shutdown() throws dbexcpException
    {
	try
	{
	    lock.release();
	    file.close();
	}
	catch (IOException ioe)
	{
	    throw new dbexcpException(50001, ioe.toString());
	}
	lockFile.delete();
    }
}
