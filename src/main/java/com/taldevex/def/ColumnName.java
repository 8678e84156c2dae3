package com.taldevex.def;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.parse.parseToken;

public class ColumnName
{
    public ColumnName(parseToken arg0, parseToken arg1) throws dbexcpException
    {
    }

    public parseToken getColumnToken() throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnName.getColumnToken");
    }
}
