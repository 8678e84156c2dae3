package com.taldevex.jdbc;

import com.taldevex.dbexcp.dbexcpException;

public class jdbcConnPoolManager
{
    public void resetPoolManager() throws dbexcpException
    {
	throw new UnsupportedOperationException("jdbcConnPoolManager.resetPoolManager");
    }

    public void closePool() throws dbexcpException
    {
	throw new UnsupportedOperationException("jdbcConnPoolManager.closePool");
    }
}
