package com.taldevex.ref;

import com.taldevex.dbexcp.dbexcpException;

public class ColumnUsage
{
    public void markUsed(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnUsage.markUsed");
    }
}
