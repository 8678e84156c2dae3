package com.taldevex.ref;

import com.taldevex.dbexcp.dbexcpException;

public class ColumnBinding
{
    public TableRef getTableRef() throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnBinding.getTableRef");
    }

    public int getColumnNumber() throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnBinding.getColumnNumber");
    }
}
