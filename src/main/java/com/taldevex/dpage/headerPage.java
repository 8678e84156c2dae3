package com.taldevex.dpage;

import com.taldevex.cache.cachePage;
import com.taldevex.dbexcp.dbexcpException;

public class headerPage extends cachePage
{
    public void unpin() throws dbexcpException
    {
	throw new UnsupportedOperationException("headerPage.unpin");
    }

    public void setCreateState(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("headerPage.setCreateState");
    }

    public int getCreateState() throws dbexcpException
    {
	throw new UnsupportedOperationException("headerPage.getCreateState");
    }

    public void setDbVersion(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("headerPage.setDbVersion");
    }

    public int getDbVersion() throws dbexcpException
    {
	throw new UnsupportedOperationException("headerPage.getDbVersion");
    }

    public void setPageSizeInK(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("headerPage.setPageSizeInK");
    }

    public int getPageSizeInK() throws dbexcpException
    {
	throw new UnsupportedOperationException("headerPage.getPageSizeInK");
    }

    public void setExpiration(long arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("headerPage.setExpiration");
    }

    public long getExpiration() throws dbexcpException
    {
	throw new UnsupportedOperationException("headerPage.getExpiration");
    }

    public long getLogPosition() throws dbexcpException
    {
	throw new UnsupportedOperationException("headerPage.getLogPosition");
    }
}
