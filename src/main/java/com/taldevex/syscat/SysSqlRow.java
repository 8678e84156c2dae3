/*
 * Stores the SQL text of one column's check constraint in the "sql" catalog table, keyed by
 * schemaId, tableId and columnId. setSql writes the text under the field name "sql", and getSql
 * reads that same field back.
 */
package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

/**
 * The SQL text of a check constraint of a column. Key: schema, table, column.
 */
public class SysSqlRow extends CatalogRecord
{
    public SysSqlRow() throws dbexcpException
    {
	super("sql", "schemaId", "tableId", "columnId");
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

    public void setSql(String sql) throws dbexcpException
    {
	set("sql", sql);
    }

    public String getSql() throws dbexcpException
    {
	return getString("sql");
    }
}
