package com.taldevex.sprel;

import com.taldevex.dbexcp.dbexcpException;

public class sprelRegistry
{
    public sprelRegistry() throws dbexcpException
    {
    }

    public void load(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("sprelRegistry.load");
    }
}
