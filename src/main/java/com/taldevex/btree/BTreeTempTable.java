package com.taldevex.btree;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.table.TempTableData;

/**
 * The data of a temporary table stored as a B-tree (temp type 2).
 */
public class BTreeTempTable extends TempTableData
{
    private BTreeTempTable(int tableId)
    {
	super(tableId);
    }

    public static TempTableData open(int tableId) throws dbexcpException
    {
	return open(tableId, new BTreeTempTable(tableId));
    }
}
