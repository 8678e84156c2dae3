package com.taldevex.ref;

import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.def.QualifiedName;
import com.taldevex.def.TableDefinition;
import com.taldevex.def.definitionCache;
import com.taldevex.parse.parseToken;
import com.taldevex.syscat.SysCatalog;
import com.taldevex.syscat.SysTable;

/**
 * A table or view named in a statement, with its correlation name. Its definition is read from
 * the catalog (or the definition cache) when first asked for.
 */
public class TableRef
{
    private final QualifiedName name;
    private final parseToken alias;
    private TableDefinition definition;
    private final ColumnUsage usage = new ColumnUsage();
    private collxnVector beforeTriggers, afterTriggers;

    public TableRef(QualifiedName name, parseToken alias)
    {
	this.name = name;
	this.alias = alias;
    }

    public TableRef(TableDefinition definition) throws dbexcpException
    {
	this(new QualifiedName(new parseToken(definition.getSchemaName())), null);
	name.setObjectName(new parseToken(definition.getTable().getTableName()));
	this.definition = definition;
    }

    /** The table's definition; 15009 (schema, table) when the catalog has no such table. */
    public TableDefinition getDefinition() throws dbexcpException
    {
	if (definition == null)
	{
	    SysTable table = SysCatalog.getTable(getSchemaName().getStringValue(), getTableName().getStringValue());
	    if (table == null)
		throw new dbexcpException(15009, new Object[] { getSchemaName().getStringValue(), getTableName().getStringValue() });
	    // Definitions are kept in the database's definition cache until the table changes or goes.
	    definitionCache cache = definitionCache.getInstance();
	    definition = (TableDefinition) cache.get(table.getSchemaId(), table.getTableId());
	    if (definition == null)
	    {
		definition = new TableDefinition(table);
		cache.put(table.getSchemaId(), table.getTableId(), definition);
	    }
	}
	return definition;
    }

    /** The name the statement knows it by: its correlation name, else the table name. */
    public parseToken getExposedName() throws dbexcpException
    {
	return alias != null ? alias : getTableName();
    }

    public parseToken getSchemaName() throws dbexcpException
    {
	return name.getSchemaToken();
    }

    public parseToken getTableName() throws dbexcpException
    {
	return name.getObjectToken();
    }

    public ColumnUsage getColumnUsage() throws dbexcpException
    {
	return usage;
    }

    public int getSchemaId() throws dbexcpException
    {
	return getDefinition().getTable().getSchemaId();
    }

    public void setBeforeTriggers(collxnVector triggers) throws dbexcpException
    {
	beforeTriggers = triggers;
    }

    public void setAfterTriggers(collxnVector triggers) throws dbexcpException
    {
	afterTriggers = triggers;
    }
}
