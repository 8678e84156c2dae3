/*
 * Removes the schema given to setSchema, which must be called before execute. Execute finds the
 * schema's catalog entry by name and walks the tables carrying its schema id. It drops each one
 * through the view or table command, then deletes the matching schema grants and finally the
 * schema row.
 */
package com.taldevex.dschema;

import com.taldevex.collxn.collxnIEnumerator;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.def.Identifier;
import com.taldevex.def.QualifiedName;
import com.taldevex.dtable.DropTableStatement;
import com.taldevex.dview.DropViewCommand;
import com.taldevex.parse.parseToken;
import com.taldevex.syscat.SchemaGrant;
import com.taldevex.syscat.SysCatalog;
import com.taldevex.syscat.SysTable;
import com.taldevex.syscat.schemaEntry;

/**
 * Drops a schema with what is in it: each view and table through DROP VIEW and DROP TABLE with
 * cascade, then the grants of the schema and its row.
 */
public class DropSchemaCommand
{
    private Identifier schema;

    public void setSchema(Identifier schema) throws dbexcpException
    {
	this.schema = schema;
    }

    public void execute() throws dbexcpException
    {
	String schemaName = schema.getName().getStringValue();
	schemaEntry entry = SysCatalog.findSchema(schemaName);
	SysTable tables = new SysTable();
	tables.setSchemaId(entry.getSchemaId());
	for (collxnIEnumerator e = tables.query(1).elements(); e.hasMoreElements();)
	{
	    SysTable table = (SysTable) e.nextElement();
	    String name = table.getTableName();
	    // The drop commands take a parsed qualified name rather than a catalog row, so each
	    // object's schema.name is rebuilt from tokens.
	    QualifiedName qualified = new QualifiedName(new parseToken(schemaName));
	    qualified.setObjectName(new parseToken(name));
	    if (table.getTableType() == SysTable.VIEW)
	    {
		DropViewCommand drop = new DropViewCommand();
		drop.setTarget(qualified);
		// Cascade makes the drop remove dependent objects too, so a view used elsewhere does not
		// stop the schema drop.
		drop.setCascade(true);
		drop.execute();
	    }
	    else
	    {
		DropTableStatement drop = new DropTableStatement();
		drop.setNames(qualified);
		drop.setCascade(true);
		drop.execute();
	    }
	}
	// Every schema grant is scanned and only those whose schema id matches are deleted.
	for (collxnIEnumerator e = new SchemaGrant().query(0).elements(); e.hasMoreElements();)
	{
	    SchemaGrant grant = (SchemaGrant) e.nextElement();
	    if (grant.getSchemaId() == entry.getSchemaId())
		grant.delete();
	}
	// The schema row goes last, after everything that refers to its id has been removed.
	entry.delete();
    }
}
