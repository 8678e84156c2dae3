package com.taldevex.drole;

import com.taldevex.collxn.collxnIEnumerator;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.syscat.RoleGrant;
import com.taldevex.syscat.RoleRecord;
import com.taldevex.syscat.SysCatalog;

/**
 * Drops roles.
 */
public class DropRoleCommand
{
    /**
     * Drops the roles the user owns, with the grants of each role and the grants made to it.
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
	    role.delete();
	}
    }
}
