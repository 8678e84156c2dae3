package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

/**
 * The columns triggers list (SysColumnRef rows) keyed by trigger and schema.
 */
public class TriggerReference extends CatalogRecord
{
    public TriggerReference() throws dbexcpException
    {
	super(SysColumnRef.TABLE, "triggerId", "schemaId");
    }
}
