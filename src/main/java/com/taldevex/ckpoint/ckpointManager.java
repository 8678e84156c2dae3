package com.taldevex.ckpoint;

import com.taldevex.database.database;
import com.taldevex.dbexcp.dbexcpException;

public class ckpointManager
{
    public ckpointManager(database arg0) throws dbexcpException
    {
    }

    public void checkpoint(boolean arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("ckpointManager.checkpoint");
    }
}
