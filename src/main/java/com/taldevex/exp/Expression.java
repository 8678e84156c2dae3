package com.taldevex.exp;

import com.taldevex.dbexcp.dbexcpException;

public class Expression
{
    public String getAlias() throws dbexcpException
    {
	throw new UnsupportedOperationException("Expression.getAlias");
    }
}
