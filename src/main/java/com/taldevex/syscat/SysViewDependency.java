package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

/**
 * The view dependencies (Dependency rows) keyed by the table or view built on.
 */
public class SysViewDependency extends CatalogRecord
{
    public SysViewDependency() throws dbexcpException
    {
	super(Dependency.TABLE, "baseSchemaId", "baseTableId");
    }

    public void setSchemaId(int baseSchemaId) throws dbexcpException
    {
	set("baseSchemaId", baseSchemaId);
    }

    public void setTableId(int baseTableId) throws dbexcpException
    {
	set("baseTableId", baseTableId);
    }
}
