package com.taldevex.table;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.session.sessionManager;

/**
 * Records table events (e.g. 34, a table dropped) in the database's debug log.
 */
public class TableEventLog
{
    public void logEvent(byte event, String schemaName, String tableName, int tableId)
	throws dbexcpException
    {
	sessionManager.getSessionManager().printDebugInfo
	    ("table event " + event + ": " + schemaName + "." + tableName + " (" + tableId + ")");
    }
}
