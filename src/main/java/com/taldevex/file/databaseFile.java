package com.taldevex.file;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.dbga.dbgaMain;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/** One database file read and written in pages of a fixed size. */
public class databaseFile
{
    private final RandomAccessFile file;
    private final int pageSize;

    databaseFile(File path, int pageSizeInK, String mode) throws IOException
    {
	file = new RandomAccessFile(path, mode);
	pageSize = pageSizeInK * 1024;
    }

    /** The file for a database or file name under the home: lower-cased, ".dbn" added if missing. */
    public static File getFile(String name) throws dbexcpException
    {
	String fileName = name.toLowerCase();
	if (!fileName.endsWith(".dbn"))
	    fileName += ".dbn";
	return new File(getDatabaseDirectory(), fileName);
    }

    public static File getDatabaseDirectory() throws dbexcpException
    {
	return new File(dbgaMain.setDbProps().getStrValue("database.home"));
    }

    public int getPageSize()
    {
	return pageSize;
    }

    /** Reads page pageNo into data; bytes past the end of the file read as zero. */
    public synchronized void readPage(int pageNo, byte[] data) throws IOException
    {
	java.util.Arrays.fill(data, (byte) 0);
	long offset = (long) pageNo * pageSize;
	if (offset >= file.length())
	    return;
	file.seek(offset);
	file.readFully(data, 0, (int) Math.min(data.length, file.length() - offset));
    }

    public synchronized void writePage(int pageNo, byte[] data) throws IOException
    {
	file.seek((long) pageNo * pageSize);
	file.write(data, 0, Math.min(data.length, pageSize));
    }

    public void sync() throws IOException
    {
	file.getFD().sync();
    }

    public void close() throws dbexcpException, IOException
    {
	file.close();
    }
}
