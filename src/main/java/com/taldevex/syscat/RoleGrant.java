/*
 * Catalog record for the roleGrant rows; SysCatalog.holders follows them from grantee to role, and
 * addRoles follows them from role back to grantee, to work out who holds a role.
 */
package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

/**
 * A role granted to a user or role; adminOption 1 means with admin option.
 * Key: grantee, role, grantor.
 */
public class RoleGrant extends CatalogRecord
{
    public RoleGrant() throws dbexcpException
    {
	// With key order grantee, role, grantor, query(1) lists every role granted to one id.
	super("roleGrant", "granteeId", "roleId", "grantorId");
    }

    public void setGranteeId(int granteeId) throws dbexcpException
    {
	set("granteeId", granteeId);
    }

    public void setRoleId(int roleId) throws dbexcpException
    {
	set("roleId", roleId);
    }

    public void setGrantorId(int grantorId) throws dbexcpException
    {
	set("grantorId", grantorId);
    }

    public void setAdminOption(byte adminOption) throws dbexcpException
    {
	set("adminOption", adminOption);
    }

    public int getGranteeId() throws dbexcpException
    {
	return getInt("granteeId");
    }

    public int getRoleId() throws dbexcpException
    {
	return getInt("roleId");
    }
}
