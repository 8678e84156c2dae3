package com.taldevex.recovery;

import com.taldevex.dbexcp.dbexcpException;

public class recoveryEngine
{
    public recoveryEngine() throws dbexcpException
    {
    }

    public static recoveryEngine getInstance() throws dbexcpException
    {
	throw new UnsupportedOperationException("recoveryEngine.getInstance");
    }

    public void recover() throws dbexcpException
    {
	throw new UnsupportedOperationException("recoveryEngine.recover");
    }

    public void rollbackStatement() throws dbexcpException
    {
	throw new UnsupportedOperationException("recoveryEngine.rollbackStatement");
    }
}
