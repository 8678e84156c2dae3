package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

/**
 * A synonym's dependency on the table or view it names. Key: schema, table named, synonym schema,
 * synonym.
 */
public class SysSynonymDependency extends CatalogRecord
{
    static final String TABLE = "synonymDependency";

    public SysSynonymDependency() throws dbexcpException
    {
	super(TABLE, "baseSchemaId", "baseTableId", "synonymSchemaId", "synonymId");
    }

    public void setSchemaId(int baseSchemaId) throws dbexcpException
    {
	set("baseSchemaId", baseSchemaId);
    }

    public void setTableId(int baseTableId) throws dbexcpException
    {
	set("baseTableId", baseTableId);
    }

    public void setSynonymSchemaId(int synonymSchemaId) throws dbexcpException
    {
	set("synonymSchemaId", synonymSchemaId);
    }

    public void setSynonymId(int synonymId) throws dbexcpException
    {
	set("synonymId", synonymId);
    }
}
