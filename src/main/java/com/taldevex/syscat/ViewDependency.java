/*
 * Reads rows of the Dependency table through a five-field key: view schema, view id, base schema,
 * base table and base column. Each row therefore names a view and the base column it rests on.
 * SysViewDependency opens the same table keyed only by base schema and table.
 */
package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

/**
 * The view dependencies (Dependency rows) seen from the view and its base table and column.
 */
public class ViewDependency extends CatalogRecord
{
    public ViewDependency() throws dbexcpException
    {
	super(Dependency.TABLE, "viewSchemaId", "viewId", "baseSchemaId", "baseTableId", "baseColumnId");
    }

    public int getViewSchemaId() throws dbexcpException
    {
	return getInt("viewSchemaId");
    }

    public int getViewId() throws dbexcpException
    {
	return getInt("viewId");
    }

    public int getBaseSchemaId() throws dbexcpException
    {
	return getInt("baseSchemaId");
    }

    public int getBaseTableId() throws dbexcpException
    {
	return getInt("baseTableId");
    }

    public int getBaseColumnId() throws dbexcpException
    {
	return getInt("baseColumnId");
    }
}
