package com.taldevex.table;

import com.taldevex.dbexcp.dbexcpException;

/**
 * The data of a temporary table stored as a heap (temp types other than 2).
 */
public class HeapTempTable extends TempTableData
{
    private HeapTempTable(int tableId)
    {
	super(tableId);
    }

    public static TempTableData open(int tableId) throws dbexcpException
    {
	return open(tableId, new HeapTempTable(tableId));
    }
}
