package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

public class SysNameEntry
{
    public SysNameEntry() throws dbexcpException
    {
    }

    public void setTableId(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysNameEntry.setTableId");
    }

    public void setName(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysNameEntry.setName");
    }

    public void delete() throws dbexcpException
    {
	throw new UnsupportedOperationException("SysNameEntry.delete");
    }

    public void remove(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysNameEntry.remove");
    }
}
