package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

public class schemaEntry
{
    public String getUnicodeMarker() throws dbexcpException
    {
	throw new UnsupportedOperationException("schemaEntry.getUnicodeMarker");
    }

    public String getNillableMarker() throws dbexcpException
    {
	throw new UnsupportedOperationException("schemaEntry.getNillableMarker");
    }

    public int getOwnerId() throws dbexcpException
    {
	throw new UnsupportedOperationException("schemaEntry.getOwnerId");
    }
}
