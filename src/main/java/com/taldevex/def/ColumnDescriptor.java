package com.taldevex.def;

import com.taldevex.dbexcp.dbexcpException;

public class ColumnDescriptor
{
    public ColumnName getName() throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnDescriptor.getName");
    }
}
