package com.taldevex.def;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.parse.parseToken;

/**
 * A table named by a query: schema and table names, and its id in the catalog.
 */
public class TableInfo
{
    private final parseToken schemaName;
    private final parseToken tableName;
    private final int objectId;

    public TableInfo(parseToken schemaName, parseToken tableName, int objectId)
    {
	this.schemaName = schemaName;
	this.tableName = tableName;
	this.objectId = objectId;
    }

    public parseToken getSchemaName() throws dbexcpException
    {
	return schemaName;
    }

    public parseToken getTableName() throws dbexcpException
    {
	return tableName;
    }

    public int getObjectId() throws dbexcpException
    {
	return objectId;
    }
}
