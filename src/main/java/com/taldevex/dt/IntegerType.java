package com.taldevex.dt;

import com.taldevex.dbexcp.dbexcpException;

public class IntegerType extends DataType
{
    public int getIntValue() throws dbexcpException
    {
	throw new UnsupportedOperationException("IntegerType.getIntValue");
    }
}
