package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

/**
 * A column of a table or view: name, id (its number in the table), constraint type ("P", "U",
 * "F", "C", or "" for none) and data type. Key: schema, table, name, column.
 */
public class SysColumn extends CatalogRecord
{
    static final String TABLE = "column";

    public SysColumn() throws dbexcpException
    {
	super(TABLE, "schemaId", "tableId", "name", "columnId");
    }

    protected SysColumn(String table, String... keys)
    {
	super(table, keys);
    }

    /** The id of the object the row stands for: its column id (a trigger row gives its trigger id). */
    public int getId() throws dbexcpException
    {
	return getColumnId();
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

    public void setColumnId(int columnId) throws dbexcpException
    {
	set("columnId", columnId);
    }

    public void setConstraintType(String constraintType) throws dbexcpException
    {
	set("constraintType", constraintType);
    }

    public void setTypeId(int typeId) throws dbexcpException
    {
	set("typeId", typeId);
    }

    public void setPrecision(int precision) throws dbexcpException
    {
	set("precision", precision);
    }

    public void setScale(int scale) throws dbexcpException
    {
	set("scale", scale);
    }

    public String getName() throws dbexcpException
    {
	return getString("name");
    }

    public int getColumnId() throws dbexcpException
    {
	return getInt("columnId");
    }

    /** The constraint type; a row that never set one has none (""). */
    public String getConstraintType() throws dbexcpException
    {
	String constraintType = getString("constraintType");
	return constraintType == null ? "" : constraintType;
    }

    public int getSchemaId() throws dbexcpException
    {
	return getInt("schemaId");
    }

    public int getTableId() throws dbexcpException
    {
	return getInt("tableId");
    }

    public int getTypeId() throws dbexcpException
    {
	return getInt("typeId");
    }

    public int getPrecision() throws dbexcpException
    {
	return getInt("precision");
    }

    public int getScale() throws dbexcpException
    {
	return getInt("scale");
    }
}
