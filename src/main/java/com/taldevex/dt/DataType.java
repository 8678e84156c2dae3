package com.taldevex.dt;

import com.taldevex.dbexcp.dbexcpException;

public class DataType
{
    public int getKind() throws dbexcpException
    {
	throw new UnsupportedOperationException("DataType.getKind");
    }

    public int getPrecision() throws dbexcpException
    {
	throw new UnsupportedOperationException("DataType.getPrecision");
    }

    public int getTypeId() throws dbexcpException
    {
	throw new UnsupportedOperationException("DataType.getTypeId");
    }

    public int getScale() throws dbexcpException
    {
	throw new UnsupportedOperationException("DataType.getScale");
    }
}
