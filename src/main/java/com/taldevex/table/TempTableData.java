package com.taldevex.table;

import java.util.HashMap;

import com.taldevex.dbexcp.dbexcpException;

/**
 * The data of an open temporary table, held in memory by table id until released.
 */
public class TempTableData
{
    private static final HashMap<Integer, TempTableData> open = new HashMap<Integer, TempTableData>();

    private final int tableId;

    protected TempTableData(int tableId)
    {
	this.tableId = tableId;
    }

    /** The table's open data, or the given new data registered for it. */
    protected static synchronized TempTableData open(int tableId, TempTableData created)
    {
	TempTableData data = open.get(tableId);
	if (data == null)
	    open.put(tableId, data = created);
	return data;
    }

    /** Frees the table's data. */
    public void release() throws dbexcpException
    {
	synchronized (TempTableData.class)
	{
	    open.remove(tableId);
	}
    }
}
