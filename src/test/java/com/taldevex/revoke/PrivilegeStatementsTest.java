/*
 * Checks REVOKE on table, column, routine and schema grants, with RESTRICT, CASCADE and GRANT
 * OPTION FOR, and checks DROP USER with its refusals and its undo when a drop stops part-way.
 * setUp opens user BOSS with role 4, adds users BOB and CAROL, each owning a schema of the same
 * name, and puts table T with column C in BOSS's schema. Helpers insert grant and dependency rows
 * straight into the catalog. A statement runs through run or refused, and the test then asks the
 * rows, via find or SysCatalog lookups, whether they survived.
 */
package com.taldevex.revoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.lock.lockTable;
import com.taldevex.session.Session;
import com.taldevex.session.SessionTestHelper;
import com.taldevex.session.sessionManager;
import com.taldevex.syscat.ColumnGrant;
import com.taldevex.syscat.Dependency;
import com.taldevex.syscat.RoleGrant;
import com.taldevex.syscat.RoleRecord;
import com.taldevex.syscat.RoutineGrant;
import com.taldevex.syscat.SchemaGrant;
import com.taldevex.syscat.SysCatalog;
import com.taldevex.syscat.SysColumn;
import com.taldevex.syscat.SysTable;
import com.taldevex.syscat.TableGrant;
import com.taldevex.syscat.UserRecord;
import com.taldevex.table.TableHandle;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** DROP USER and REVOKE through Session.execute, on catalog rows inserted here. */
public class PrivilegeStatementsTest
{
    private Session admin;
    /**
     * User ids of BOSS, BOB and CAROL, and the id of BOSS's schema.
     */
    private int adminId, bob, carol, schema;

    @Before
    public void setUp() throws Exception
    {
	admin = SessionTestHelper.open("PRIVDB", "BOSS");
	adminId = admin.getUserId();
	RoleGrant dba = new RoleGrant();
	dba.setGranteeId(adminId);
	dba.setRoleId(4);
	dba.setGrantorId(2);
	dba.insert();
	bob = SessionTestHelper.addUser("BOB");
	carol = SessionTestHelper.addUser("CAROL");
	schema = SysCatalog.getSchemaId("BOSS");
	SessionTestHelper.addTable(schema, 10, "T", 1);
	SysColumn column = new SysColumn();
	column.setSchemaId(schema);
	column.setTableId(10);
	column.setName("C");
	column.setColumnId(1);
	column.insert();
	// run uses whichever session is current; this makes that BOSS's session.
	SessionTestHelper.makeCurrent(admin);
    }

    @After
    public void tearDown() throws Exception
    {
	SessionTestHelper.close();
    }

    /**
     * grantable 1 gives the grant option, which GRANT OPTION FOR resets to 0.
     */
    private static TableGrant grant(int schemaId, int tableId, String type, int grantee,
	int grantor, int grantable) throws Exception
    {
	TableGrant grant = new TableGrant();
	grant.setSchemaId(schemaId);
	grant.setTableId(tableId);
	grant.setPrivilegeType(type);
	grant.setGranteeId(grantee);
	grant.setGrantorId(grantor);
	grant.setGrantable((byte) grantable);
	grant.insert();
	return grant;
    }

    private ColumnGrant columnGrant(int grantee) throws Exception
    {
	ColumnGrant column = new ColumnGrant();
	// Privilege U on column C, which REVOKE UPDATE (C) removes.
	column.setSchemaId(schema);
	column.setTableId(10);
	column.setColumnId(1);
	column.setPrivilegeType("U");
	column.setGranteeId(grantee);
	column.setGrantorId(adminId);
	column.insert();
	return column;
    }

    /** BOB's "E" grant on BOSS's routine 30. */
    private RoutineGrant routineGrant() throws Exception
    {
	RoutineGrant routine = new RoutineGrant();
	routine.setSchemaId(schema);
	routine.setRoutineId(30);
	routine.setPrivilegeType("E");
	routine.setGranteeId(bob);
	routine.setGrantorId(adminId);
	routine.insert();
	return routine;
    }

    /** BOB's view V on BOSS.T, with its "S" grant from the system. */
    private void bobsView() throws Exception
    {
	int bobSchema = SysCatalog.getSchemaId("BOB");
	SessionTestHelper.addTable(bobSchema, 20, "V", SysTable.VIEW);
	Dependency dependency = new Dependency();
	dependency.setSchemaId(bobSchema);
	dependency.setObjectId(20);
	dependency.setReferencedSchemaId(schema);
	dependency.setReferencedObjectId(10);
	dependency.setReferencedColumnId(1);
	dependency.insert();
	// The view depends on column 1 of BOSS.T, and its S grant has grantor 2.
	grant(bobSchema, 20, "S", bob, 2, 1);
    }

    /** Runs the statement in the current session. */
    private static void run(String sql) throws dbexcpException
    {
	sessionManager.getCurrentSession().execute(sql);
    }

    /**
     * Only dbexcpException is caught; any other exception propagates and fails the test.
     */
    private static void refused(String sql, int code)
    {
	try
	{
	    run(sql);
	    fail(sql);
	}
	catch (dbexcpException e)
	{
	    assertEquals(code, e.getErrorCode());
	}
    }

    @Test
    public void revokeRemovesTheGrant() throws Exception
    {
	TableGrant grant = grant(schema, 10, "S", bob, adminId, 0);
	run("REVOKE SELECT ON BOSS.T FROM BOB");
	// find is false once the row is gone.
	assertFalse(grant.find(5));
    }

    /** PUBLIC is the built-in role 3, named as a grantee like any other. */
    @Test
    public void revokeFromPublic() throws Exception
    {
	TableGrant grant = grant(schema, 10, "S", 3, adminId, 0);
	run("REVOKE SELECT ON BOSS.T FROM PUBLIC");
	assertFalse(grant.find(5));
    }

    @Test
    public void revokeCascadesOrRestrictRefuses() throws Exception
    {
	// Grants pass from BOSS to BOB, with the grant option, and from BOB to CAROL; BOB's view also
	// depends on T.
	TableGrant bobs = grant(schema, 10, "S", bob, adminId, 1);
	TableGrant carols = grant(schema, 10, "S", carol, bob, 0);
	bobsView();
	// RESTRICT is refused with 15082 while CAROL's grant rests on BOB's, and nothing is removed.
	// Once that grant is deleted, the view alone still depends, which gives 15070.
	refused("REVOKE SELECT ON BOSS.T FROM BOB RESTRICT", 15082);
	assertTrue(bobs.find(5) && carols.find(5));
	carols.delete();
	refused("REVOKE SELECT ON BOSS.T FROM BOB RESTRICT", 15070);
	assertTrue(bobs.find(5));
	carols.insert();
	// CASCADE removes both grants and drops the view.
	run("REVOKE SELECT ON BOSS.T FROM BOB CASCADE");
	assertFalse(bobs.find(5) || carols.find(5));
	assertNull(SysCatalog.getTable("BOB", "V"));
    }

    @Test
    public void grantOptionForKeepsTheGrant() throws Exception
    {
	TableGrant grant = grant(schema, 10, "S", bob, adminId, 1);
	run("REVOKE GRANT OPTION FOR SELECT ON BOSS.T FROM BOB");
	assertTrue(grant.find(5));
	assertEquals(0, grant.getGrantable());
    }

    @Test
    public void columnRoutineAndSchemaForms() throws Exception
    {
	ColumnGrant column = columnGrant(bob);
	SessionTestHelper.addTable(schema, 30, "F", 1);
	RoutineGrant routine = routineGrant();
	SchemaGrant schemaGrant = new SchemaGrant();
	schemaGrant.setGranteeId(carol);
	schemaGrant.setSchemaId(schema);
	schemaGrant.setGrantorId(adminId);
	schemaGrant.insert();
	run("REVOKE UPDATE (C) ON BOSS.T FROM BOB");
	run("REVOKE EXECUTE ON FUNCTION BOSS.F FROM BOB");
	run("REVOKE ALL PRIVILEGES ON SCHEMA BOSS FROM CAROL");
	assertFalse(column.find(6) || routine.find(5) || schemaGrant.find(3));
    }

    @Test
    public void aGrantNeverMadeIsReportedUnlessAllPrivileges() throws Exception
    {
	// Nothing has been granted here: ALL PRIVILEGES leaves no warning, while the two named
	// privileges leave two warnings, the first with code 15086.
	run("REVOKE ALL PRIVILEGES ON BOSS.T FROM BOB");
	assertEquals(0, admin.getWarnings().size());
	run("REVOKE SELECT, INSERT ON BOSS.T FROM BOB");
	assertEquals(2, admin.getWarnings().size());
	assertEquals(15086, ((dbexcpException) admin.getWarnings().firstElement()).getErrorCode());
    }

    @Test
    public void dropUserRemovesWhatItOwnsAndItsGrants() throws Exception
    {
	// BOB owns view V, table BT and role R. CAROL holds R and a grant from BOB, and passes hers on
	// to id adminId + 100, which has no user row.
	bobsView();
	int bobSchema = SysCatalog.getSchemaId("BOB");
	SessionTestHelper.addTable(bobSchema, 40, "BT", 1);
	ColumnGrant column = columnGrant(bob);
	RoutineGrant routine = routineGrant();
	RoleRecord role = new RoleRecord();
	role.setRoleId(50);
	role.setName("R");
	role.setOwnerId(bob);
	role.insert();
	RoleGrant roleGrant = new RoleGrant();
	roleGrant.setGranteeId(carol);
	roleGrant.setRoleId(50);
	roleGrant.setGrantorId(bob);
	roleGrant.insert();
	TableGrant rolesGrant = grant(schema, 10, "S", 50, adminId, 0);
	SchemaGrant schemaGrant = new SchemaGrant();
	schemaGrant.setGranteeId(carol);
	schemaGrant.setSchemaId(bobSchema);
	schemaGrant.insert();
	TableGrant bobs = grant(schema, 10, "S", bob, adminId, 1);
	TableGrant carols = grant(schema, 10, "S", carol, bob, 1);
	TableGrant carolsOnward = grant(schema, 10, "S", adminId + 100, carol, 0);
	// Dropping BOB removes his schema and objects, the role with its grants, the grants on his
	// schema, and the whole grant chain that starts with him.
	run("DROP USER BOB");
	assertNull(SysCatalog.getUser("BOB"));
	assertEquals(-1, SysCatalog.getSchemaId("BOB"));
	assertNull(SysCatalog.getTable("BOB", "BT"));
	assertNull(SysCatalog.getTable("BOB", "V"));
	assertFalse(column.find(6) || routine.find(5));
	assertFalse(role.find(1) || roleGrant.find(3) || rolesGrant.find(5) || schemaGrant.find(2));
	assertFalse(bobs.find(5) || carols.find(5) || carolsOnward.find(5));
    }

    @Test
    public void aDropRefusedAfterANestedDropUndoesItAll() throws Exception
    {
	int bobSchema = SysCatalog.getSchemaId("BOB");
	bobsView();
	// W21 and W22 are views on V, so dropping V reaches them in turn.
	for (int view = 21; view <= 22; view++)
	{
	    SessionTestHelper.addTable(bobSchema, view, "W" + view, SysTable.VIEW);
	    Dependency onView = new Dependency();
	    onView.setSchemaId(bobSchema);
	    onView.setObjectId(view);
	    onView.setReferencedSchemaId(bobSchema);
	    onView.setReferencedObjectId(20);
	    onView.insert();
	}
	SessionTestHelper.addTable(bobSchema, 40, "BT", 1);
	SessionTestHelper.addTable(bobSchema, 41, "BU", 1);
	// CAROL's transaction holds BU, storage 41, exclusively. openSession made CAROL current, so
	// BOSS is made current again.
	Session other = SessionTestHelper.openSession("CAROL", -1);
	new TableHandle(41).lock(lockTable.EXCLUSIVE, other.getTransaction());
	SessionTestHelper.makeCurrent(admin);
	// The drop is refused with 25040, and BOB, BT and the nested views are all still there.
	refused("DROP USER BOB", 25040);
	assertTrue(SysCatalog.getTable("BOB", "BT") != null && SysCatalog.getUser("BOB") != null);
	assertTrue(SysCatalog.findView("W21", "BOB") != null && SysCatalog.findView("W22", "BOB") != null);
    }

    @Test
    public void dropUserRestrictRefusesOnWhatItOwnsOrHolds() throws Exception
    {
	// BOB owns schema BOB, so RESTRICT refuses with 15092. DAN is inserted without a schema, so
	// only what he holds can stop the drop: a table grant gives 15082, a column grant 15083, and
	// the refused drop leaves DAN and the grant in place.
	refused("DROP USER BOB RESTRICT", 15092);
	UserRecord dan = new UserRecord();
	dan.setName("DAN");
	dan.setUserId(60);
	dan.insert();
	TableGrant grant = grant(schema, 10, "S", 60, adminId, 0);
	refused("DROP USER DAN RESTRICT", 15082);
	grant.delete();
	ColumnGrant column = columnGrant(60);
	refused("DROP USER DAN RESTRICT", 15083);
	assertTrue(column.find(6) && SysCatalog.getUser("DAN") != null);
    }

    @Test
    public void dropUserRefusals() throws Exception
    {
	// Dropping oneself, SYSTEM, or a name with no user row is refused, each with its own code. The
	// last statement runs as BOB, whose session openSession has made current.
	refused("DROP USER BOSS", 15001);
	refused("DROP USER SYSTEM", 15076);
	refused("DROP USER NOBODY", 15009);
	SessionTestHelper.openSession("BOB", -1);
	refused("DROP USER CAROL", 15088);
    }
}
