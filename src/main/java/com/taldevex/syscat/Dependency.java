package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

/**
 * A view's dependency on a table, view or column: the view (dependent) and what it is built on
 * (referenced). ViewDependency and SysViewDependency see the same rows. Key: dependent schema, object.
 */
public class Dependency extends CatalogRecord
{
    static final String TABLE = "viewDependency";

    public Dependency() throws dbexcpException
    {
	super(TABLE, "viewSchemaId", "viewId");
    }

    public void setSchemaId(int viewSchemaId) throws dbexcpException
    {
	set("viewSchemaId", viewSchemaId);
    }

    public void setObjectId(int viewId) throws dbexcpException
    {
	set("viewId", viewId);
    }

    public void setReferencedSchemaId(int baseSchemaId) throws dbexcpException
    {
	set("baseSchemaId", baseSchemaId);
    }

    public void setReferencedObjectId(int baseTableId) throws dbexcpException
    {
	set("baseTableId", baseTableId);
    }

    public void setReferencedColumnId(int baseColumnId) throws dbexcpException
    {
	set("baseColumnId", baseColumnId);
    }

    public int getDependentSchemaId() throws dbexcpException
    {
	return getInt("viewSchemaId");
    }

    public int getDependentObjectId() throws dbexcpException
    {
	return getInt("viewId");
    }

    public int getReferencedSchemaId() throws dbexcpException
    {
	return getInt("baseSchemaId");
    }

    public int getReferencedObjectId() throws dbexcpException
    {
	return getInt("baseTableId");
    }

    public int getDependencyType() throws dbexcpException
    {
	return getInt("dependencyType");
    }
}
