package com.taldevex.table;

import com.taldevex.dbexcp.dbexcpException;

public class TableEventLog
{
    public TableEventLog() throws dbexcpException
    {
    }

    public void logEvent(byte arg0, String arg1, String arg2, int arg3) throws dbexcpException
    {
	throw new UnsupportedOperationException("TableEventLog.logEvent");
    }
}
