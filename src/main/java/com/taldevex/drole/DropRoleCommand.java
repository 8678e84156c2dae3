package com.taldevex.drole;

import com.taldevex.collxn.collxnIEnumerator;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.duser.DropUserCommand;
import com.taldevex.syscat.RoleGrant;
import com.taldevex.syscat.RoleRecord;
import com.taldevex.syscat.SchemaGrant;
import com.taldevex.syscat.SysCatalog;

/**
 * Drops roles.
 */
public class DropRoleCommand
{
    /**
     * Drops the roles the user owns, with the grants of each role and the grants made to it: of
     * other roles, schemas, tables, columns and routines.
     * Under RESTRICT any owned role refuses with 15092 naming the user, before anything changes.
     */
    public static void dropOwnedRoles(int userId, boolean cascade) throws dbexcpException
    {
	for (collxnIEnumerator e = new RoleRecord().query(0).elements(); e.hasMoreElements();)
	{
	    RoleRecord role = (RoleRecord) e.nextElement();
	    if (role.getOwnerId() != userId)
		continue;
	    if (!cascade)
		throw new dbexcpException(15092, new Object[] { SysCatalog.getUserName(userId) });
	    int roleId = role.getRoleId();
	    for (collxnIEnumerator g = new RoleGrant().query(0).elements(); g.hasMoreElements();)
	    {
		RoleGrant grant = (RoleGrant) g.nextElement();
		if (grant.getRoleId() == roleId || grant.getGranteeId() == roleId)
		    grant.delete();
	    }
	    SchemaGrant schemas = new SchemaGrant();
	    schemas.setGranteeId(roleId);
	    schemas.delete(1);
	    DropUserCommand.dropUserTablePrivileges(roleId, true);
	    DropUserCommand.dropUserColumnPrivileges(roleId, true);
	    DropUserCommand.dropUserRoutinePrivileges(roleId, true);
	    role.delete();
	}
    }
}
