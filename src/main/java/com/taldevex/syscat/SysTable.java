package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

/**
 * A table or view (tableType VIEW) of a schema. tableType 5 is a temporary table, whose
 * tempType 2 keeps its rows in a B-tree. Key: schema, table.
 */
public class SysTable extends CatalogRecord
{
    /** The table type of a view. */
    public static final int VIEW = 3;

    public SysTable() throws dbexcpException
    {
	super("table", "schemaId", "tableId");
    }

    public void setSchemaId(int schemaId) throws dbexcpException
    {
	set("schemaId", schemaId);
    }

    public void setTableId(int tableId) throws dbexcpException
    {
	set("tableId", tableId);
    }

    public void setTableName(String name) throws dbexcpException
    {
	set("name", name);
    }

    public void setTableType(int tableType) throws dbexcpException
    {
	set("tableType", tableType);
    }

    public void setStorageId(int storageId) throws dbexcpException
    {
	set("storageId", storageId);
    }

    public int getSchemaId() throws dbexcpException
    {
	return getInt("schemaId");
    }

    public int getTableId() throws dbexcpException
    {
	return getInt("tableId");
    }

    public int getTableType() throws dbexcpException
    {
	return getInt("tableType");
    }

    public int getTempType() throws dbexcpException
    {
	return getInt("tempType");
    }

    public int getStorageId() throws dbexcpException
    {
	return getInt("storageId");
    }

    public String getTableName() throws dbexcpException
    {
	return getString("name");
    }
}
