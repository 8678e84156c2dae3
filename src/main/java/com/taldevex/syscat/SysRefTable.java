/*
 * Holds one row of the "reference" catalog table, which records a foreign key carried by a column.
 * Setters store each field by name through CatalogRecord.set, and getters read the same names back
 * as ints. The constructor passes the table name, then schemaId, tableId and columnId as the key
 * fields, so keyId, refTableId and refKeyId are plain fields and not part of the key.
 */
package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

/**
 * A reference (foreign key) made by a column: the key of the referencing table that carries it
 * (keyId) and the referenced table and key. Key: schema, table, column.
 */
public class SysRefTable extends CatalogRecord
{
    public SysRefTable() throws dbexcpException
    {
	super("reference", "schemaId", "tableId", "columnId");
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

    public void setKeyId(int keyId) throws dbexcpException
    {
	set("keyId", keyId);
    }

    public void setRefTableId(int refTableId) throws dbexcpException
    {
	set("refTableId", refTableId);
    }

    public void setRefKeyId(int refKeyId) throws dbexcpException
    {
	set("refKeyId", refKeyId);
    }

    public int getSchemaId() throws dbexcpException
    {
	return getInt("schemaId");
    }

    public int getTableId() throws dbexcpException
    {
	return getInt("tableId");
    }

    /**
     * keyId is the key of the referencing table; getRefKeyId gives the key of the referenced
     * table, so the two must not be swapped.
     */
    public int getKeyId() throws dbexcpException
    {
	return getInt("keyId");
    }

    public int getColumnId() throws dbexcpException
    {
	return getInt("columnId");
    }

    public int getRefTableId() throws dbexcpException
    {
	return getInt("refTableId");
    }

    public int getRefKeyId() throws dbexcpException
    {
	return getInt("refKeyId");
    }
}
