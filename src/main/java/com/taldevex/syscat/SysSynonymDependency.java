package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

/**
 * A synonym's dependency on the table or view it names. Key: schema, table named.
 */
public class SysSynonymDependency extends CatalogRecord
{
    public SysSynonymDependency() throws dbexcpException
    {
	super("synonymDependency", "baseSchemaId", "baseTableId");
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
