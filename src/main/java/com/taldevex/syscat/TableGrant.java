package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

/**
 * A table privilege granted to an authorization id (user or role) by a grantor;
 * grantable 1 means it was granted with grant option. Key: schema, table, privilege type, grantee, grantor.
 */
public class TableGrant extends GrantRecord
{
    public TableGrant() throws dbexcpException
    {
	super("tableGrant", "schemaId", "tableId", "privilegeType", "granteeId", "grantorId");
    }

    public void setTableId(int tableId) throws dbexcpException
    {
	set("tableId", tableId);
    }

    public void setPrivilegeType(String privilegeType) throws dbexcpException
    {
	set("privilegeType", privilegeType);
    }

    public String getPrivilegeType() throws dbexcpException
    {
	return getString("privilegeType");
    }

    public int getTableId() throws dbexcpException
    {
	return getInt("tableId");
    }
}
