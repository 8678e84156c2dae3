package com.taldevex.cache;

import com.taldevex.dbexcp.dbexcpException;

public class cachePage
{
    public void unpin() throws dbexcpException
    {
	throw new UnsupportedOperationException("cachePage.unpin");
    }
}
