package com.taldevex.database;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.dbga.dbgaDatabaseIniProps;
import com.taldevex.dbga.dbgaProcessIniProps;
import com.taldevex.dbga.dbgaSessionIniProps;

public class databaseTraceLog
{
    public databaseTraceLog(String arg0, dbgaProcessIniProps arg1, dbgaDatabaseIniProps arg2, dbgaSessionIniProps arg3)
    {
    }

    public void closeDebugLog() throws dbexcpException
    {
	throw new UnsupportedOperationException("databaseTraceLog.closeDebugLog");
    }

    public void printDebugInfo(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("databaseTraceLog.printDebugInfo");
    }

    public void openDebugLog() throws dbexcpException
    {
	throw new UnsupportedOperationException("databaseTraceLog.openDebugLog");
    }
}
