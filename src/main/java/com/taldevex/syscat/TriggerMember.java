/*
 * Describes one named member of a trigger in the "triggerMember" catalog table. The constructor
 * names schemaId, triggerId and name as the key fields, and the setters fill those same three
 * fields.
 */
package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

/**
 * A member of a trigger. Key: schema, trigger, name.
 */
public class TriggerMember extends CatalogRecord
{
    public TriggerMember() throws dbexcpException
    {
	super("triggerMember", "schemaId", "triggerId", "name");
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
