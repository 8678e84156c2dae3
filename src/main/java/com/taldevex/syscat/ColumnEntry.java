package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

public class ColumnEntry
{
    public ColumnEntry() throws dbexcpException
    {
    }

    public void setObjectId(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnEntry.setObjectId");
    }

    public void delete(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnEntry.delete");
    }
}
