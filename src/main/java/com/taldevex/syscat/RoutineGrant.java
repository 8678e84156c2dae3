package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

/**
 * A routine privilege granted to an authorization id (user or role) by a grantor;
 * grantable 1 means it was granted with grant option. Key: schema, routine, privilege type, grantee, grantor.
 */
public class RoutineGrant extends CatalogRecord
{
    static final String TABLE = "routineGrant";

    public RoutineGrant() throws dbexcpException
    {
	super(TABLE, "schemaId", "routineId", "privilegeType", "granteeId", "grantorId");
    }

    public void setSchemaId(int schemaId) throws dbexcpException
    {
	set("schemaId", schemaId);
    }

    public void setRoutineId(int routineId) throws dbexcpException
    {
	set("routineId", routineId);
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

    public int getRoutineId() throws dbexcpException
    {
	return getInt("routineId");
    }
}
