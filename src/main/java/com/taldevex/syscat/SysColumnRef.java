package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

/**
 * A column that a trigger lists, with the trigger. getColumnNumber() is the column id, the
 * column's number in its table. TriggerReference sees the same rows keyed by trigger and schema.
 * Key: schema, table, column, trigger.
 */
public class SysColumnRef extends CatalogRecord
{
    static final String TABLE = "triggerColumn";

    public SysColumnRef() throws dbexcpException
    {
	super(TABLE, "schemaId", "tableId", "columnId", "triggerId");
    }

    public void setSchemaId(int schemaId) throws dbexcpException
    {
	set("schemaId", schemaId);
    }

    public void setTableId(int tableId) throws dbexcpException
    {
	set("tableId", tableId);
    }

    public void setColumnId(int columnId) throws dbexcpException
    {
	set("columnId", columnId);
    }

    public void setTriggerId(int triggerId) throws dbexcpException
    {
	set("triggerId", triggerId);
    }

    public int getColumnNumber() throws dbexcpException
    {
	return getInt("columnId");
    }
}
