package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

/**
 * A routine privilege granted to an authorization id (user or role) by a grantor;
 * grantable 1 means it was granted with grant option. Key: schema, routine, privilege type, grantee, grantor.
 */
public class RoutineGrant extends GrantRecord
{
    public RoutineGrant() throws dbexcpException
    {
	super("routineGrant", "schemaId", "routineId", "privilegeType", "granteeId", "grantorId");
    }

    public void setRoutineId(int routineId) throws dbexcpException
    {
	set("routineId", routineId);
    }

    public void setPrivilegeType(String privilegeType) throws dbexcpException
    {
	set("privilegeType", privilegeType);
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
