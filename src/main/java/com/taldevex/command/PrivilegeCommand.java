package com.taldevex.command;

import com.taldevex.collxn.collxnIEnumerator;
import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.def.QualifiedName;
import com.taldevex.dt.Validator;
import com.taldevex.parse.parseToken;
import com.taldevex.session.sessionManager;
import com.taldevex.syscat.SysCatalog;
import com.taldevex.syscat.SysTable;

/**
 * A parsed GRANT or REVOKE: its privileges, objects and grantees as the parser's name lists (an
 * item is a list of keyword tokens, names and parenthesised column lists). validate turns them
 * into ids; execute calls the revoke...Privilege hook for each grant they name, the session user
 * being the grantor.
 */
public abstract class PrivilegeCommand implements Command
{
    /** Warning code of a grant that was never made. */
    private static final int NOT_GRANTED = 15086;

    private static final String TABLE_PRIVILEGES = "SIUDR";

    private boolean explicitPrivileges;
    private collxnVector privileges;
    private collxnVector objects;
    private collxnVector grantees;
    private parseToken schemaName;
    private boolean resolved;
    // The object kind: the token id of TABLE, SCHEMA, FUNCTION or PROCEDURE.
    private int statementType = parseToken.TABLE;
    // Filled by validate: per object int[] {schemaId} of a schema or Object[] {SysTable, its
    // privilegeTypes}; per grantee int[] {id, 1 for a role}.
    private collxnVector targets;
    private collxnVector granteeIds;

    /** True when ALL PRIVILEGES was given: grants that do not exist are then skipped silently. */
    public boolean isRestricted() throws dbexcpException
    {
	return !explicitPrivileges;
    }

    /** Adds to the session's warnings that a grant was never made (every caller passes raise false). */
    public void reportNotGranted(boolean raise, int grantorId, int granteeId, boolean role,
	String privilegeType, int grantedSchemaId, int schemaId, int objectId, int columnId)
	throws dbexcpException
    {
	Object[] args = { privilegeType, grantorId, granteeId, role, grantedSchemaId, schemaId,
	    objectId, columnId };
	sessionManager.getCurrentSession().addWarning(new dbexcpException(NOT_GRANTED, args));
    }

    /** Resolves the objects, columns and grantees to ids; unknown names are refused. */
    public void validate(Validator validator) throws dbexcpException
    {
	targets = new collxnVector();
	for (collxnIEnumerator e = objects.elements(); e.hasMoreElements();)
	{
	    collxnVector item = (collxnVector) e.nextElement();
	    QualifiedName name = null;
	    for (collxnIEnumerator w = item.elements(); w.hasMoreElements();)
	    {
		Object word = w.nextElement();
		if (word instanceof QualifiedName)
		    name = (QualifiedName) word;
		else if (word instanceof parseToken)
		    statementType = ((parseToken) word).getType();
	    }
	    if (name == null)
		throw new dbexcpException(10019, new Object[] { objects });
	    String schema = name.getSchema().getStringValue();
	    String object = name.getName().getStringValue();
	    if (statementType == parseToken.SCHEMA)
		targets.addElement(new int[] { validator.getSchemaId(object) });
	    else
	    {
		SysTable table = validator.getTable(schema, object);
		targets.addElement(new Object[] { table, privilegeTypes(validator, table) });
	    }
	}
	granteeIds = new collxnVector();
	for (collxnIEnumerator e = grantees.elements(); e.hasMoreElements();)
	{
	    int id = validator.getAuthorizationId(((parseToken) e.nextElement()).getStringValue());
	    granteeIds.addElement(new int[] { id, SysCatalog.isRole(id) ? 1 : 0 });
	}
	resolved = true;
    }

    /**
     * Per privilege item of a table or routine: its type letter and its column ids (null at table
     * level). ALL [PRIVILEGES] stands for every type of the object and clears explicitPrivileges.
     */
    private collxnVector privilegeTypes(Validator validator, SysTable table)
	throws dbexcpException
    {
	collxnVector types = new collxnVector();
	for (collxnIEnumerator e = privileges.elements(); e.hasMoreElements();)
	{
	    collxnVector item = (collxnVector) e.nextElement();
	    if (!(item.firstElement() instanceof parseToken))
		throw new dbexcpException(10019, new Object[] { item.firstElement() });
	    parseToken word = (parseToken) item.firstElement();
	    if (word.getType() == parseToken.ALL)
	    {
		explicitPrivileges = false;
		String all = isRoutine() ? "E" : TABLE_PRIVILEGES;
		for (int i = 0; i < all.length(); i++)
		    types.addElement(new Object[] { all.substring(i, i + 1), null });
		continue;
	    }
	    int type = word.getType();
	    if (type != parseToken.SELECT && type != parseToken.INSERT && type != parseToken.UPDATE
		&& type != parseToken.DELETE && type != parseToken.REFERENCES
		&& type != parseToken.EXECUTE)
		throw new dbexcpException(10019, new Object[] { word.getStringValue() });
	    int[] columns = null;
	    if (item.size() > 1)
	    {
		collxnVector names = (collxnVector) item.elementAt(1);
		columns = new int[names.size()];
		for (int i = 0; i < columns.length; i++)
		    columns[i] = validator.getColumnId(table,
			((parseToken) names.elementAt(i)).getStringValue());
	    }
	    // The type is the privilege's initial: S, I, U, D, R or E.
	    types.addElement(new Object[] { word.getStringValue().substring(0, 1), columns });
	}
	return types;
    }

    private boolean isRoutine()
    {
	return statementType == parseToken.FUNCTION || statementType == parseToken.PROCEDURE;
    }

    public boolean isResolved() throws dbexcpException
    {
	return resolved;
    }

    public int getStatementType() throws dbexcpException
    {
	return statementType;
    }

    /** The object lists of the statement: REVOKE has one. */
    public collxnVector getObjectLists() throws dbexcpException
    {
	collxnVector lists = new collxnVector();
	lists.addElement(objects);
	return lists;
    }

    public void setSchemaName(parseToken schemaName) throws dbexcpException
    {
	this.schemaName = schemaName;
    }

    public void setExplicitPrivileges(boolean explicitPrivileges) throws dbexcpException
    {
	this.explicitPrivileges = explicitPrivileges;
    }

    public void setPrivileges(collxnVector privileges) throws dbexcpException
    {
	this.privileges = privileges;
    }

    public void setObjects(collxnVector objects) throws dbexcpException
    {
	this.objects = objects;
    }

    public void setGrantees(collxnVector grantees) throws dbexcpException
    {
	this.grantees = grantees;
    }

    /** Revokes each named grant from each grantee (the pipeline undoes the statement on failure). */
    public void execute() throws dbexcpException
    {
	int grantorId = sessionManager.getCurrentSession().getUserId();
	for (collxnIEnumerator g = granteeIds.elements(); g.hasMoreElements();)
	{
	    int[] grantee = (int[]) g.nextElement();
	    boolean role = grantee[1] == 1;
	    for (collxnIEnumerator t = targets.elements(); t.hasMoreElements();)
	    {
		Object target = t.nextElement();
		if (target instanceof int[])
		{
		    revokeSchemaPrivilege(grantee[0], ((int[]) target)[0], grantorId, role);
		    continue;
		}
		SysTable table = (SysTable) ((Object[]) target)[0];
		collxnVector types = (collxnVector) ((Object[]) target)[1];
		for (collxnIEnumerator p = types.elements(); p.hasMoreElements();)
		{
		    Object[] type = (Object[]) p.nextElement();
		    revoke(table, (String) type[0], (int[]) type[1], grantee[0], grantorId, role);
		}
	    }
	}
    }

    private void revoke(SysTable table, String type, int[] columns, int granteeId, int grantorId,
	boolean role) throws dbexcpException
    {
	int schemaId = table.getSchemaId();
	int objectId = table.getTableId();
	if (isRoutine())
	    revokeRoutinePrivilege(schemaId, objectId, type, granteeId, grantorId, role);
	else if (columns == null)
	    revokeTablePrivilege(schemaId, objectId, type, granteeId, grantorId, role);
	else
	    for (int i = 0; i < columns.length; i++)
		revokeColumnPrivilege(schemaId, objectId, columns[i], type, granteeId, grantorId,
		    role);
    }

    public abstract void revokeTablePrivilege(int schemaId, int tableId, String privilegeType,
	int granteeId, int grantorId, boolean role) throws dbexcpException;

    public abstract void revokeColumnPrivilege(int schemaId, int tableId, int columnId,
	String privilegeType, int granteeId, int grantorId, boolean role) throws dbexcpException;

    public abstract void revokeRoutinePrivilege(int schemaId, int routineId, String privilegeType,
	int granteeId, int grantorId, boolean role) throws dbexcpException;

    public abstract void revokeSchemaPrivilege(int granteeId, int schemaId, int grantorId,
	boolean role) throws dbexcpException;
}
