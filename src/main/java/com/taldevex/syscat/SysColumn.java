package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

public class SysColumn
{
    public SysColumn() throws dbexcpException
    {
    }

    public void setSchemaId(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysColumn.setSchemaId");
    }

    public void setTableId(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysColumn.setTableId");
    }

    public void setName(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysColumn.setName");
    }

    public void setColumnId(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysColumn.setColumnId");
    }

    public void remove(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysColumn.remove");
    }

    public String getName() throws dbexcpException
    {
	throw new UnsupportedOperationException("SysColumn.getName");
    }

    public int getColumnId() throws dbexcpException
    {
	throw new UnsupportedOperationException("SysColumn.getColumnId");
    }

    public String getConstraintType() throws dbexcpException
    {
	throw new UnsupportedOperationException("SysColumn.getConstraintType");
    }

    public int getSchemaId() throws dbexcpException
    {
	throw new UnsupportedOperationException("SysColumn.getSchemaId");
    }

    public int getTableId() throws dbexcpException
    {
	throw new UnsupportedOperationException("SysColumn.getTableId");
    }

    public int getId() throws dbexcpException
    {
	throw new UnsupportedOperationException("SysColumn.getId");
    }
}
