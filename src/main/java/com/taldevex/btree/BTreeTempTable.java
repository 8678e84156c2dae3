package com.taldevex.btree;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.table.TempTableData;

public class BTreeTempTable
{
    public static TempTableData open(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("BTreeTempTable.open");
    }
}
