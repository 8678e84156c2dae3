package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

/**
 * A column privilege granted to an authorization id (user or role) by a grantor;
 * grantable 1 means it was granted with grant option. Key: schema, table, column, privilege type, grantee, grantor.
 */
public class ColumnGrant extends CatalogRecord
{
    static final String TABLE = "columnGrant";

    public ColumnGrant() throws dbexcpException
    {
	super(TABLE, "schemaId", "tableId", "columnId", "privilegeType", "granteeId", "grantorId");
    }

    public void setSchemaId(int schemaId) throws dbexcpException
    {
	set("schemaId", schemaId);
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

    public void setGranteeId(int granteeId) throws dbexcpException
    {
	set("granteeId", granteeId);
    }

    public void setGrantorId(int grantorId) throws dbexcpException
    {
	set("grantorId", grantorId);
    }

    public void setGrantable(byte grantable) throws dbexcpException
    {
	set("grantable", grantable);
    }

    public byte getGrantable() throws dbexcpException
    {
	return getByte("grantable");
    }

    public int getGrantorId() throws dbexcpException
    {
	return getInt("grantorId");
    }

    public int getGranteeId() throws dbexcpException
    {
	return getInt("granteeId");
    }

    public int getSchemaId() throws dbexcpException
    {
	return getInt("schemaId");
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
