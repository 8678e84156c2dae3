/*
 * Checks SysCatalog's privilege answers against grant rows inserted straight into the catalog.
 * setUp opens database PRIVDB as ALICE, the schema owner, and adds users BOB, CAROL and DAVE; the
 * test gives bob a direct S grant, a role carol belongs to a grantable U grant, and dave a grant
 * on the whole schema, then asserts each path.
 */
package com.taldevex.syscat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taldevex.session.SessionTestHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The privilege questions answer from grants made directly, through a role and of a schema. */
public class CatalogPrivilegeTest
{
    private int owner, bob, carol, dave, schemaId;

    @Before
    public void setUp() throws Exception
    {
	SessionTestHelper.open("PRIVDB", "ALICE");
	owner = SysCatalog.getUser("ALICE").getUserId();
	bob = SessionTestHelper.addUser("BOB");
	carol = SessionTestHelper.addUser("CAROL");
	dave = SessionTestHelper.addUser("DAVE");
	schemaId = SysCatalog.getSchemaId("ALICE");
    }

    @After
    public void tearDown() throws Exception
    {
	SessionTestHelper.close();
    }

    @Test
    public void grantsDirectThroughARoleAndOfASchema() throws Exception
    {
	TableGrant direct = new TableGrant();
	direct.setSchemaId(schemaId);
	direct.setTableId(10);
	direct.setPrivilegeType("S");
	direct.setGranteeId(bob);
	direct.setGrantorId(owner);
	direct.setGrantable((byte) 0);
	direct.insert();

	RoleRecord role = new RoleRecord();
	// The role's id 50 also serves as the grantee id of the table grant below.
	role.setRoleId(50);
	role.setName("READERS");
	role.setOwnerId(owner);
	role.insert();
	TableGrant toRole = new TableGrant();
	toRole.setSchemaId(schemaId);
	toRole.setTableId(10);
	toRole.setPrivilegeType("U");
	toRole.setGranteeId(50);
	toRole.setGrantorId(owner);
	toRole.setGrantable((byte) 1);
	toRole.insert();
	RoleGrant member = new RoleGrant();
	member.setGranteeId(carol);
	member.setRoleId(50);
	member.setGrantorId(owner);
	member.insert();

	SchemaGrant wholeSchema = new SchemaGrant();
	wholeSchema.setGranteeId(dave);
	wholeSchema.setSchemaId(schemaId);
	wholeSchema.setGrantorId(owner);
	wholeSchema.insert();

	assertTrue(SysCatalog.hasTablePrivilege(schemaId, 10, "S", bob, -1, false, false));
	// With the sixth argument true the answer is false for bob's grant stored with grantable 0,
	// and true for carol's through a role whose grant has grantable 1.
	assertFalse(SysCatalog.hasTablePrivilege(schemaId, 10, "S", bob, -1, true, false));
	assertFalse(SysCatalog.hasTablePrivilege(schemaId, 10, "U", bob, -1, false, false));
	assertTrue(SysCatalog.hasTablePrivilege(schemaId, 10, "U", carol, -1, true, false));
	assertTrue(SysCatalog.isRole(50));
	assertFalse(SysCatalog.isRole(carol));
	assertTrue(SysCatalog.hasSchemaGrant(dave, -1, schemaId, false, false));
	assertTrue(SysCatalog.hasSchemaAccess("ALICE", dave, -1, false));
	// dave holds no grant on table 10; the D privilege comes from the schema grant alone.
	assertTrue(SysCatalog.hasTablePrivilege(schemaId, 10, "D", dave, -1, false, false));
	// bob's grant on one table does not give him access to the schema.
	assertFalse(SysCatalog.hasSchemaAccess("ALICE", bob, -1, false));
	assertTrue(SysCatalog.hasSchemaAccess("ALICE", owner, -1, false));
	assertTrue(SysCatalog.isAdministrator(2, -1));
	assertFalse(SysCatalog.hasAdminPrivilege(bob, -1));
	// Passing role 4 in place of -1 turns bob's answer to true.
	assertTrue(SysCatalog.hasAdminPrivilege(bob, 4));
    }
}
