package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

/**
 * A column privilege granted to an authorization id (user or role) by a grantor;
 * grantable 1 means it was granted with grant option. Key: schema, table, column, privilege type, grantee, grantor.
 */
public class ColumnGrant extends GrantRecord
{
    public ColumnGrant() throws dbexcpException
    {
	super("columnGrant", "schemaId", "tableId", "columnId", "privilegeType", "granteeId", "grantorId");
    }

    public void setTableId(int tableId) throws dbexcpException
    {
	set("tableId", tableId);
    }

    public void setColumnId(int columnId) throws dbexcpException
    {
	set("columnId", columnId);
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

    public int getColumnId() throws dbexcpException
    {
	return getInt("columnId");
    }
}
