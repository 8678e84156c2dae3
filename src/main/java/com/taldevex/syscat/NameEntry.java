package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

public class NameEntry
{
    public NameEntry() throws dbexcpException
    {
    }

    public void addKey(Object arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("NameEntry.addKey");
    }

    public void delete() throws dbexcpException
    {
	throw new UnsupportedOperationException("NameEntry.delete");
    }
}
