/*
 * A plain holder for one result column's description: each setter stores its value unchanged and
 * the matching getter returns it, with no validation and no derived values.
 */
package com.taldevex.api;

/**
 * The description of one column of a result: where it comes from, its type and how to show it.
 */
public class ColumnMetaData
{
    private String catalogName, schemaName, tableName, columnName, columnLabel;
    private String columnTypeName, columnClassName;
    /**
     * Until set, these ints are 0 and the strings above are null; nothing here checks ranges, so
     * columnType and nullable keep whatever codes the caller passes.
     */
    private int columnType, scale, precision, displaySize, nullable, columnIndex;
    /**
     * Defaults to false until setSigned is called.
     */
    private boolean signed;

    public void setCatalogName(String value)
    {
	catalogName = value;
    }

    public String getCatalogName()
    {
	return catalogName;
    }

    public void setSchemaName(String value)
    {
	schemaName = value;
    }

    public String getSchemaName()
    {
	return schemaName;
    }

    public void setTableName(String value)
    {
	tableName = value;
    }

    public String getTableName()
    {
	return tableName;
    }

    public void setColumnName(String value)
    {
	columnName = value;
    }

    public String getColumnName()
    {
	return columnName;
    }

    public void setColumnLabel(String value)
    {
	columnLabel = value;
    }

    public String getColumnLabel()
    {
	return columnLabel;
    }

    public void setColumnType(int value)
    {
	columnType = value;
    }

    public int getColumnType()
    {
	return columnType;
    }

    public void setScale(int value)
    {
	scale = value;
    }

    public int getScale()
    {
	return scale;
    }

    public void setPrecision(int value)
    {
	precision = value;
    }

    public int getPrecision()
    {
	return precision;
    }

    public void setColumnTypeName(String value)
    {
	columnTypeName = value;
    }

    public String getColumnTypeName()
    {
	return columnTypeName;
    }

    public void setColumnClassName(String value)
    {
	columnClassName = value;
    }

    public String getColumnClassName()
    {
	return columnClassName;
    }

    public void setSigned(boolean value)
    {
	signed = value;
    }

    public boolean isSigned()
    {
	return signed;
    }

    /**
     * Stores into the field displaySize, which getColumnDisplaySize returns.
     */
    public void setColumnDisplaySize(int value)
    {
	displaySize = value;
    }

    public int getColumnDisplaySize()
    {
	return displaySize;
    }

    public void setNullable(int value)
    {
	nullable = value;
    }

    public int getNullable()
    {
	return nullable;
    }

    /**
     * Stored as given: nothing here fixes whether the index counts from 0 or from 1.
     */
    public void setColumnIndex(int value)
    {
	columnIndex = value;
    }

    public int getColumnIndex()
    {
	return columnIndex;
    }
}
