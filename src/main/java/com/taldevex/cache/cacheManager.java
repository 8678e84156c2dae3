package com.taldevex.cache;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.dbga.dbgaProcessIniProps;
import com.taldevex.dpage.headerPageType;

public class cacheManager
{
    public cacheManager()
    {
    }

    public static dbgaProcessIniProps getProcessIniProps()
    {
	throw new UnsupportedOperationException("cacheManager.getProcessIniProps");
    }

    public static void setDbSize() throws dbexcpException
    {
	throw new UnsupportedOperationException("cacheManager.setDbSize");
    }

    public int getDbVersion()
    {
	throw new UnsupportedOperationException("cacheManager.getDbVersion");
    }

    public cachePage getPageZero(int arg0, headerPageType arg1, boolean arg2) throws dbexcpException
    {
	throw new UnsupportedOperationException("cacheManager.getPageZero");
    }

    public void forceWrite(cachePage arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("cacheManager.forceWrite");
    }

    public cachePage getNewPage(int arg0, cachePageType arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("cacheManager.getNewPage");
    }

    public void writeAllBuffers() throws dbexcpException
    {
	throw new UnsupportedOperationException("cacheManager.writeAllBuffers");
    }

    public void closeDatabase() throws dbexcpException
    {
	throw new UnsupportedOperationException("cacheManager.closeDatabase");
    }

    public Object getCacheManager() throws dbexcpException
    {
	throw new UnsupportedOperationException("cacheManager.getCacheManager");
    }

    public void writeAllBuffersAndCheckpoint() throws dbexcpException
    {
	throw new UnsupportedOperationException("cacheManager.writeAllBuffersAndCheckpoint");
    }
}
