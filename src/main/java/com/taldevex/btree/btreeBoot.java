package com.taldevex.btree;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.syscat.RoleGrant;
import com.taldevex.table.tableBoot;

/**
 * Creates the built-in grant when absent: the system user holds the administrator role, with
 * admin option.
 */
public class btreeBoot
{
    public static void boot() throws dbexcpException
    {
	RoleGrant grant = new RoleGrant();
	grant.setGranteeId(tableBoot.SYSTEM_USER);
	grant.setRoleId(tableBoot.ADMIN_ROLE);
	grant.setGrantorId(tableBoot.SYSTEM_USER);
	if (!grant.find(3))
	{
	    grant.setAdminOption((byte) 1);
	    grant.insert();
	}
    }
}
