package com.taldevex.file;

import com.taldevex.dbexcp.dbexcpException;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.InetAddress;

public class fileUtil
{
    public static boolean exists(File arg0) throws dbexcpException, IOException
    {
	throw new UnsupportedOperationException("fileUtil.exists");
    }

    public static boolean canWrite(File arg0) throws dbexcpException, IOException
    {
	throw new UnsupportedOperationException("fileUtil.canWrite");
    }

    public static void delete(File arg0) throws dbexcpException, IOException
    {
	throw new UnsupportedOperationException("fileUtil.delete");
    }

    public static String[] list(File arg0, dbFileFilter arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("fileUtil.list");
    }

    public static databaseFile open(File arg0, int arg1, String arg2) throws dbexcpException, IOException
    {
	throw new UnsupportedOperationException("fileUtil.open");
    }

    public static InetAddress getLocalAddress() throws dbexcpException
    {
	throw new UnsupportedOperationException("fileUtil.getLocalAddress");
    }

    public static RandomAccessFile openRandomAccess(File arg0, String arg1) throws dbexcpException, IOException
    {
	throw new UnsupportedOperationException("fileUtil.openRandomAccess");
    }
}
