package com.taldevex.database;

import com.taldevex.dbexcp.dbexcpException;

public class SystemLock
{
    public SystemLock(String arg0, String arg1) throws dbexcpException
    {
    }

    public void shutdown() throws dbexcpException
    {
	throw new UnsupportedOperationException("SystemLock.shutdown");
    }
}
