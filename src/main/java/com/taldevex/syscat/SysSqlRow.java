package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

public class SysSqlRow
{
    public SysSqlRow() throws dbexcpException
    {
    }

    public void setSchemaId(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysSqlRow.setSchemaId");
    }

    public void setTableId(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysSqlRow.setTableId");
    }

    public void setColumnId(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysSqlRow.setColumnId");
    }

    public void delete() throws dbexcpException
    {
	throw new UnsupportedOperationException("SysSqlRow.delete");
    }

    public String getSql() throws dbexcpException
    {
	throw new UnsupportedOperationException("SysSqlRow.getSql");
    }
}
