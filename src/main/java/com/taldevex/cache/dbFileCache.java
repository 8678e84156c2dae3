package com.taldevex.cache;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.file.databaseFile;
import java.io.IOException;

public class dbFileCache
{
    public dbFileCache(String arg0) throws dbexcpException
    {
    }

    public String getBaseFileName() throws dbexcpException
    {
	throw new UnsupportedOperationException("dbFileCache.getBaseFileName");
    }

    public databaseFile getFile(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("dbFileCache.getFile");
    }

    public String getFileName(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("dbFileCache.getFileName");
    }

    public void putFile(databaseFile arg0, int arg1) throws dbexcpException, IOException
    {
	throw new UnsupportedOperationException("dbFileCache.putFile");
    }

    public void syncAll() throws dbexcpException
    {
	throw new UnsupportedOperationException("dbFileCache.syncAll");
    }

    public void setBaseFile(databaseFile arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("dbFileCache.setBaseFile");
    }

    public void closeAll() throws dbexcpException
    {
	throw new UnsupportedOperationException("dbFileCache.closeAll");
    }
}
