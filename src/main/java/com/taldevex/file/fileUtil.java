package com.taldevex.file;

import com.taldevex.dbexcp.dbexcpException;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.InetAddress;

/** File operations the database runs on its files. */
public class fileUtil
{
    public static boolean exists(File file) throws dbexcpException, IOException
    {
	return file.exists();
    }

    public static boolean canWrite(File file) throws dbexcpException, IOException
    {
	return file.canWrite();
    }

    /** Deletes the file when it is there; a file that stays is an error. */
    public static void delete(File file) throws dbexcpException, IOException
    {
	if (file.exists() && !file.delete())
	    throw new IOException("cannot delete " + file);
    }

    /** The names in dir that pass the filter, null when dir cannot be listed. */
    public static String[] list(File dir, dbFileFilter filter) throws dbexcpException
    {
	return dir.list(filter);
    }

    public static databaseFile open(File file, int pageSizeInK, String mode) throws dbexcpException, IOException
    {
	return new databaseFile(file, pageSizeInK, mode);
    }

    public static InetAddress getLocalAddress() throws dbexcpException, IOException
    {
	return InetAddress.getLocalHost();
    }

    public static RandomAccessFile openRandomAccess(File file, String mode) throws dbexcpException, IOException
    {
	return new RandomAccessFile(file, mode);
    }
}
