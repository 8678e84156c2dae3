package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

/**
 * A trigger on a table: id, name, table and SQL text. It is a SysColumn so that the query resolver
 * can take the triggers on a table as rules of that table; getId() is the trigger id.
 * Key: schema, trigger.
 */
public class TriggerRecord extends SysColumn
{
    public TriggerRecord() throws dbexcpException
    {
	super("trigger", "schemaId", "triggerId");
    }

    public void setTriggerId(int triggerId) throws dbexcpException
    {
	set("triggerId", triggerId);
    }

    public void setSql(String sql) throws dbexcpException
    {
	set("sql", sql);
    }

    public int getTriggerId() throws dbexcpException
    {
	return getInt("triggerId");
    }

    public String getSql() throws dbexcpException
    {
	return getString("sql");
    }

    public int getId() throws dbexcpException
    {
	return getTriggerId();
    }

    /** Refuses (15087) unless the current session may drop an object of the trigger's schema, as DROP TABLE does. */
    public void checkDrop() throws dbexcpException
    {
	SysCatalog.checkDropPrivilege(getName(), SysCatalog.getSchemaName(getSchemaId()), false);
    }
}
