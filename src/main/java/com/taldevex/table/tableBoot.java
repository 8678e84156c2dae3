package com.taldevex.table;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.syscat.RoleRecord;
import com.taldevex.syscat.SysCatalog;
import com.taldevex.syscat.UserRecord;
import com.taldevex.syscat.schemaEntry;

/**
 * Creates the built-in catalog rows that are absent: the system schema (with both of its markers)
 * and the built-in authorization ids: SYSTEM_USER (2, also the grantor of system grants), the
 * PUBLIC_ROLE (3) every id holds and the ADMIN_ROLE (4).
 */
public class tableBoot
{
    public static final String SYSTEM_SCHEMA = "POINTBASE";
    private static final int SYSTEM_SCHEMA_ID = 1;
    public static final int SYSTEM_USER = 2;
    public static final int PUBLIC_ROLE = 3;
    public static final int ADMIN_ROLE = 4;

    public static void boot() throws dbexcpException
    {
	if (SysCatalog.getSchema(SYSTEM_SCHEMA_ID) == null)
	{
	    schemaEntry schema = new schemaEntry();
	    schema.setSchemaId(SYSTEM_SCHEMA_ID);
	    schema.setName(SYSTEM_SCHEMA);
	    schema.setOwnerId(SYSTEM_USER);
	    schema.setUnicodeMarker("Y");
	    schema.setNillableMarker("Y");
	    schema.insert();
	}
	if (SysCatalog.getUserName(SYSTEM_USER) == null)
	{
	    UserRecord user = new UserRecord();
	    user.setUserId(SYSTEM_USER);
	    user.setName("SYSTEM");
	    user.insert();
	}
	addRole(PUBLIC_ROLE, "PUBLIC");
	addRole(ADMIN_ROLE, "DBA");
    }

    private static void addRole(int roleId, String name) throws dbexcpException
    {
	RoleRecord role = new RoleRecord();
	role.setRoleId(roleId);
	if (!role.find(1))
	{
	    role.setName(name);
	    role.setOwnerId(SYSTEM_USER);
	    role.insert();
	}
    }
}
