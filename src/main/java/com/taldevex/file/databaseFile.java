package com.taldevex.file;

import com.taldevex.dbexcp.dbexcpException;
import java.io.File;
import java.io.IOException;

public class databaseFile
{
    public static File getFile(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("databaseFile.getFile");
    }

    public static File getDatabaseDirectory() throws dbexcpException
    {
	throw new UnsupportedOperationException("databaseFile.getDatabaseDirectory");
    }

    public void close() throws dbexcpException, IOException
    {
	throw new UnsupportedOperationException("databaseFile.close");
    }
}
