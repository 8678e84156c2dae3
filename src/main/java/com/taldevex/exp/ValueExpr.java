package com.taldevex.exp;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.dt.DataType;

public class ValueExpr extends Expression
{
    public void evaluate() throws dbexcpException
    {
	throw new UnsupportedOperationException("ValueExpr.evaluate");
    }

    public DataType getDataType() throws dbexcpException
    {
	throw new UnsupportedOperationException("ValueExpr.getDataType");
    }
}
