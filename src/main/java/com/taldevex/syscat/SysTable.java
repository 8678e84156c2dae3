package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

public class SysTable
{
    public SysTable() throws dbexcpException
    {
    }

    public void setSchemaId(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysTable.setSchemaId");
    }

    public void setTableId(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysTable.setTableId");
    }

    public int getSchemaId() throws dbexcpException
    {
	throw new UnsupportedOperationException("SysTable.getSchemaId");
    }

    public int getTableId() throws dbexcpException
    {
	throw new UnsupportedOperationException("SysTable.getTableId");
    }

    public int getTableType() throws dbexcpException
    {
	throw new UnsupportedOperationException("SysTable.getTableType");
    }

    public int getTempType() throws dbexcpException
    {
	throw new UnsupportedOperationException("SysTable.getTempType");
    }

    public int getStorageId() throws dbexcpException
    {
	throw new UnsupportedOperationException("SysTable.getStorageId");
    }

    public String getTableName() throws dbexcpException
    {
	throw new UnsupportedOperationException("SysTable.getTableName");
    }

    public void delete() throws dbexcpException
    {
	throw new UnsupportedOperationException("SysTable.delete");
    }
}
