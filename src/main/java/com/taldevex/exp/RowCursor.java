package com.taldevex.exp;

import com.taldevex.dbexcp.dbexcpException;

public class RowCursor
{
    public void sort() throws dbexcpException
    {
	throw new UnsupportedOperationException("RowCursor.sort");
    }
}
