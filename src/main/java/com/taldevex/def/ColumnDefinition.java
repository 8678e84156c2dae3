package com.taldevex.def;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.dt.DataType;
import com.taldevex.parse.parseToken;

public class ColumnDefinition
{
    public parseToken getName() throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnDefinition.getName");
    }

    public DataType getDataType() throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnDefinition.getDataType");
    }
}
