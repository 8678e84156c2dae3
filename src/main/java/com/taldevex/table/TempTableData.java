package com.taldevex.table;

import com.taldevex.dbexcp.dbexcpException;

public class TempTableData
{
    public void release() throws dbexcpException
    {
	throw new UnsupportedOperationException("TempTableData.release");
    }
}
