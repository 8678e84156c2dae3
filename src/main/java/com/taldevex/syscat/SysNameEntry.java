package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

/**
 * A name entry of a schema object (table, view), keyed by the object id and name; NameEntry sees
 * the same rows keyed by schema and name.
 */
public class SysNameEntry extends CatalogRecord
{
    static final String TABLE = "nameEntry";

    public SysNameEntry() throws dbexcpException
    {
	super(TABLE, "tableId", "name");
    }

    public void setSchemaId(int schemaId) throws dbexcpException
    {
	set("schemaId", schemaId);
    }

    public void setTableId(int tableId) throws dbexcpException
    {
	set("tableId", tableId);
    }

    public void setName(String name) throws dbexcpException
    {
	set("name", name);
    }
}
