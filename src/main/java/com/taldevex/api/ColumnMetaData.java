package com.taldevex.api;

import com.taldevex.dbexcp.dbexcpException;

public class ColumnMetaData
{
    public ColumnMetaData() throws dbexcpException
    {
    }

    public void setCatalogName(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnMetaData.setCatalogName");
    }

    public void setSchemaName(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnMetaData.setSchemaName");
    }

    public void setTableName(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnMetaData.setTableName");
    }

    public void setColumnName(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnMetaData.setColumnName");
    }

    public String getColumnName() throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnMetaData.getColumnName");
    }

    public void setColumnLabel(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnMetaData.setColumnLabel");
    }

    public void setColumnType(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnMetaData.setColumnType");
    }

    public void setScale(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnMetaData.setScale");
    }

    public void setPrecision(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnMetaData.setPrecision");
    }

    public void setColumnTypeName(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnMetaData.setColumnTypeName");
    }

    public void setColumnClassName(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnMetaData.setColumnClassName");
    }

    public void setSigned(boolean arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnMetaData.setSigned");
    }

    public void setColumnDisplaySize(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnMetaData.setColumnDisplaySize");
    }

    public void setNullable(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnMetaData.setNullable");
    }

    public void setColumnIndex(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnMetaData.setColumnIndex");
    }
}
