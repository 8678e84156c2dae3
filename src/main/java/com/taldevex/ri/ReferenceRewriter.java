package com.taldevex.ri;

import com.taldevex.collxn.collxnVector;
import com.taldevex.command.Command;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.def.TableDefinition;
import com.taldevex.ref.TableRef;
import com.taldevex.syscat.SysCatalog;
import com.taldevex.syscat.SysRefTable;
import com.taldevex.syscat.SysTable;

/**
 * Turns the references (foreign keys) that touch a statement's target table into rules: where
 * the target references another table, a check that the referenced key exists; where another
 * table references the target, an action on that table's rows. Each rule reads the other table,
 * which gets a table reference.
 */
public class ReferenceRewriter
{
    private int targetId;
    private TableRef target;
    private collxnVector references = new collxnVector();
    private final collxnVector checks = new collxnVector(), tables = new collxnVector(), actions = new collxnVector();

    public ReferenceRewriter(Command command) throws dbexcpException
    {
    }

    /** The target: its id within its schema and its reference. */
    public void setTarget(int tableId, TableRef table) throws dbexcpException
    {
	targetId = tableId;
	target = table;
    }

    /** The references to consider (SysRefTable elements). */
    public void setReferences(collxnVector references) throws dbexcpException
    {
	this.references = references;
    }

    public void rewrite() throws dbexcpException
    {
	int schemaId = target.getSchemaId();
	for (Object row : references)
	{
	    SysRefTable ref = (SysRefTable) row;
	    if (ref.getSchemaId() != schemaId)
		continue;
	    if (ref.getTableId() == targetId)
	    {
		checks.addElement(ref);
		tables.addElement(tableRef(schemaId, ref.getRefTableId()));
	    }
	    if (ref.getRefTableId() == targetId)
	    {
		actions.addElement(ref);
		tables.addElement(tableRef(schemaId, ref.getTableId()));
	    }
	}
    }

    private static TableRef tableRef(int schemaId, int tableId) throws dbexcpException
    {
	SysTable table = SysCatalog.getTableById(schemaId, tableId);
	return new TableRef(new TableDefinition(table));
    }

    public collxnVector getChecks() throws dbexcpException
    {
	return checks;
    }

    public collxnVector getTableRefs() throws dbexcpException
    {
	return tables;
    }

    public collxnVector getActions() throws dbexcpException
    {
	return actions;
    }
}
