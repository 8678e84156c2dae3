/*
 * Checks catalog boot and the positional key access of catalog record classes, each test on a
 * fresh session for database CATDB and user ALICE that setUp opens and tearDown closes. One test
 * reruns boot and counts the built-in rows, one walks query, find, update and delete over key
 * prefixes, and one drops a trigger through SQL by a quoted lowercase name.
 */
package com.taldevex.syscat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.taldevex.btree.btreeBoot;
import com.taldevex.session.Session;
import com.taldevex.session.SessionTestHelper;
import com.taldevex.table.tableBoot;
import com.taldevex.transxn.transxnCommit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Boot's built-in rows, positional keys, and a quoted name kept as written. */
public class CatalogBootTest
{
    private Session session;
    private int schemaId;

    @Before
    public void setUp() throws Exception
    {
	session = SessionTestHelper.open("CATDB", "ALICE");
	schemaId = SysCatalog.getSchemaId("ALICE");
    }

    @After
    public void tearDown() throws Exception
    {
	SessionTestHelper.close();
    }

    /**
     * Inserts one grantable table grant in ALICE's schema; the arguments follow the key order the
     * next test probes: table, privilege type, grantee, grantor.
     */
    private void grant(int tableId, String type, int grantee, int grantor) throws Exception
    {
	TableGrant grant = new TableGrant();
	grant.setSchemaId(schemaId);
	grant.setTableId(tableId);
	grant.setPrivilegeType(type);
	grant.setGranteeId(grantee);
	grant.setGrantorId(grantor);
	grant.setGrantable((byte) 1);
	grant.insert();
    }

    @Test
    public void bootTwiceLeavesOneSetOfBuiltInRows() throws Exception
    {
	// Boot runs again on the open session, and the counts below expect each built-in row once.
	tableBoot.boot();
	btreeBoot.boot();
	new transxnCommit().execute();

	schemaEntry system = SysCatalog.findSchema(tableBoot.SYSTEM_SCHEMA);
	assertNotNull(system.getUnicodeMarker());
	assertNotNull(system.getNillableMarker());
	assertEquals(2, new schemaEntry().query(0).size());
	assertEquals(2, new UserRecord().query(0).size());
	assertEquals(2, new RoleRecord().query(0).size());
	assertEquals(1, new RoleGrant().query(0).size());
	assertEquals("SYSTEM", SysCatalog.getUserName(2));
	RoleRecord role = new RoleRecord();
	role.setRoleId(3);
	assertTrue(role.find(1));
	role.setRoleId(4);
	assertTrue(role.find(1));
    }

    @Test
    public void keyPrefixesSelectFindUpdateAndDelete() throws Exception
    {
	grant(10, "S", 5, 2);
	grant(10, "S", 6, 5);
	grant(10, "U", 6, 5);
	grant(11, "S", 6, 5);

	TableGrant probe = new TableGrant();
	probe.setSchemaId(schemaId);
	probe.setTableId(10);
	probe.setPrivilegeType("S");
	// query(n) matches the first n key fields set on the probe: schema, table and type give the
	// two S grants on table 10, schema and table add the U grant for 3, and 0 returns all four
	// rows.
	assertEquals(2, probe.query(3).size());
	assertEquals(3, probe.query(2).size());
	assertEquals(4, probe.query(0).size());

	probe.setGranteeId(6);
	probe.setGrantorId(5);
	// find(5) needs all five key fields, here the row of grantee 6 and grantor 5; grantable is not
	// among them, so the row is still found after the update below.
	assertTrue(probe.find(5));
	probe.setGrantable((byte) 0);
	probe.update();
	assertTrue(probe.find(5));
	assertEquals(0, probe.getGrantable());
	probe.delete();
	assertFalse(probe.find(5));
	// Only grantee 5's S grant on table 10 is left.
	assertEquals(1, probe.query(3).size());

	// Two classes, two key orders over one table: by schema and name, by object id.
	SysNameEntry name = new SysNameEntry();
	name.setSchemaId(schemaId);
	name.setTableId(10);
	name.setName("T");
	name.insert();
	NameEntry byName = new NameEntry();
	byName.addKey(schemaId);
	byName.addKey("T");
	// addKey takes key values by position, schema then name, so this removes the row just inserted
	// through the other class.
	byName.delete();
	assertEquals(0, new SysNameEntry().query(0).size());
    }

    @Test
    public void dropTriggerKeepsTheCaseOfAQuotedName() throws Exception
    {
	TriggerRecord trigger = new TriggerRecord();
	trigger.setSchemaId(schemaId);
	trigger.setTriggerId(20);
	trigger.setTableId(10);
	trigger.setName("tr");
	trigger.insert();
	// Quoted, the name stays lowercase and matches the row inserted as tr.
	session.execute("DROP TRIGGER ALICE.\"tr\"");
	assertNull(SysCatalog.getTrigger(schemaId, 20));
    }
}
