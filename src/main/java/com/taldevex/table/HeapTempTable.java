package com.taldevex.table;

import com.taldevex.dbexcp.dbexcpException;

public class HeapTempTable
{
    public static TempTableData open(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("HeapTempTable.open");
    }
}
