/*
 * Catalog record for a trigger's procedure parameters in the procedureColumn table;
 * SysCatalog.getProcedureColumns lists them by schema and trigger.
 */
package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

/**
 * A column (parameter) of a trigger's procedure. Key: schema, trigger, name.
 */
public class ProcedureColumn extends CatalogRecord
{
    public ProcedureColumn() throws dbexcpException
    {
	// With key order schema, trigger, name, query(2) matches every parameter of one trigger and
	// query(3) just one.
	super("procedureColumn", "schemaId", "triggerId", "name");
    }

    public void setSchemaId(int schemaId) throws dbexcpException
    {
	set("schemaId", schemaId);
    }

    public void setTriggerId(int triggerId) throws dbexcpException
    {
	set("triggerId", triggerId);
    }

    public void setName(String name) throws dbexcpException
    {
	set("name", name);
    }
}
