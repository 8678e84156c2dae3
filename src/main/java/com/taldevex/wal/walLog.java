package com.taldevex.wal;

import com.taldevex.database.database;
import com.taldevex.dbexcp.dbexcpException;

public class walLog
{
    public walLog(database arg0) throws dbexcpException
    {
    }

    public void setLogPosition(long arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("walLog.setLogPosition");
    }

    public void deleteFiles() throws dbexcpException
    {
	throw new UnsupportedOperationException("walLog.deleteFiles");
    }

    public void forceClose() throws dbexcpException
    {
	throw new UnsupportedOperationException("walLog.forceClose");
    }

    public void start() throws dbexcpException
    {
	throw new UnsupportedOperationException("walLog.start");
    }

    public void shutdown() throws dbexcpException
    {
	throw new UnsupportedOperationException("walLog.shutdown");
    }
}
