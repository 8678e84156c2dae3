package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

public class SysColumnRef
{
    public SysColumnRef() throws dbexcpException
    {
    }

    public void setSchemaId(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysColumnRef.setSchemaId");
    }

    public void setTableId(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysColumnRef.setTableId");
    }

    public void setColumnId(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysColumnRef.setColumnId");
    }

    public void remove(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysColumnRef.remove");
    }

    public int getColumnNumber() throws dbexcpException
    {
	throw new UnsupportedOperationException("SysColumnRef.getColumnNumber");
    }
}
