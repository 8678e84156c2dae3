package com.taldevex.dt;

import com.taldevex.collxn.collxnIEnumerator;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.syscat.RoleRecord;
import com.taldevex.syscat.SysCatalog;
import com.taldevex.syscat.SysColumn;
import com.taldevex.syscat.SysTable;
import com.taldevex.syscat.UserRecord;

/**
 * Checks the names a statement gives against the catalog and turns them into ids; a missing
 * object gives 15009 naming it.
 */
public class Validator
{
    public int getSchemaId(String schemaName) throws dbexcpException
    {
	if (SysCatalog.findSchema(schemaName) == null)
	    throw new dbexcpException(15009, new Object[] { schemaName });
	return SysCatalog.getSchemaId(schemaName);
    }

    /** The table or view; routines are named like tables in the catalog. */
    public SysTable getTable(String schemaName, String name) throws dbexcpException
    {
	SysTable table = SysCatalog.getTable(schemaName, name);
	if (table == null)
	    throw new dbexcpException(15009, new Object[] { schemaName, name });
	return table;
    }

    public int getColumnId(SysTable table, String name) throws dbexcpException
    {
	collxnIEnumerator e = SysCatalog.enumerateColumns(table.getSchemaId(), table.getTableId());
	while (e.hasMoreElements())
	{
	    SysColumn column = (SysColumn) e.nextElement();
	    if (column.getName().equals(name))
		return column.getColumnId();
	}
	throw new dbexcpException(15009, new Object[] { table.getTableName(), name });
    }

    /** The id of the user or role of that name. */
    public int getAuthorizationId(String name) throws dbexcpException
    {
	UserRecord user = SysCatalog.getUser(name);
	if (user != null)
	    return user.getUserId();
	for (collxnIEnumerator e = new RoleRecord().query(0).elements(); e.hasMoreElements();)
	{
	    RoleRecord role = (RoleRecord) e.nextElement();
	    if (role.getName().equals(name))
		return role.getRoleId();
	}
	throw new dbexcpException(15009, new Object[] { name });
    }
}
