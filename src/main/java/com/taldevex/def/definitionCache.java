package com.taldevex.def;

import com.taldevex.dbexcp.dbexcpException;

public class definitionCache
{
    public definitionCache() throws dbexcpException
    {
    }

    public static definitionCache getInstance() throws dbexcpException
    {
	throw new UnsupportedOperationException("definitionCache.getInstance");
    }

    public void invalidate(int arg0, int arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("definitionCache.invalidate");
    }
}
