package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

/**
 * A role: its authorization id (from the same numbers as users), name and owner. Key: role id.
 */
public class RoleRecord extends CatalogRecord
{
    public RoleRecord() throws dbexcpException
    {
	super("role", "roleId");
    }

    public void setRoleId(int roleId) throws dbexcpException
    {
	set("roleId", roleId);
    }

    public void setName(String name) throws dbexcpException
    {
	set("name", name);
    }

    public void setOwnerId(int ownerId) throws dbexcpException
    {
	set("ownerId", ownerId);
    }

    public int getRoleId() throws dbexcpException
    {
	return getInt("roleId");
    }

    public String getName() throws dbexcpException
    {
	return getString("name");
    }

    public int getOwnerId() throws dbexcpException
    {
	return getInt("ownerId");
    }
}
