/*
 * Tests DROP TABLE, DROP VIEW and DROP TRIGGER through Session.execute against catalog rows that
 * the helpers insert directly. These rows are tables with name entries, columns, keys and
 * references, views with a grant and a dependency, and triggers with their reference, member and
 * procedure-column rows. Each test builds its catalog and runs a statement. It then checks which
 * rows are gone or left, or uses failCode to get the error code of a refused statement. Refused
 * statements are expected to leave the catalog as it was.
 */
package com.taldevex.compile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.exclude.excludeList;
import com.taldevex.session.Session;
import com.taldevex.session.SessionTestHelper;
import com.taldevex.syscat.*;
import java.lang.reflect.Field;
import java.util.Set;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** DROP TABLE, DROP VIEW and DROP TRIGGER run from SQL text through Session.execute. */
public class DropStatementsTest
{
    private Session session;
    private int schema;

    @Before
    public void setUp() throws Exception
    {
	session = SessionTestHelper.open("DROPS", "ALICE");
	schema = SysCatalog.getSchemaId("ALICE");
    }

    @After
    public void tearDown() throws Exception
    {
	SessionTestHelper.close();
    }

    private void table(int id, String name, int type) throws Exception
    {
	SessionTestHelper.addTable(schema, id, name, type);
	// Besides the table row, this adds a name entry for it; the drop tests expect it to be removed
	// with the table.
	SysNameEntry n = new SysNameEntry();
	n.setSchemaId(schema);
	n.setTableId(id);
	n.setName(name);
	n.insert();
    }

    private void column(int table, int id, String name, String constraint) throws Exception
    {
	SysColumn c = new SysColumn();
	c.setSchemaId(schema);
	c.setTableId(table);
	c.setName(name);
	c.setColumnId(id);
	// Callers pass P, F, an empty string or null as the constraint type.
	c.setConstraintType(constraint);
	c.insert();
    }

    private void key(int table, int id, String name, int type) throws Exception
    {
	// Key rows carry no schema id here, only table and key ids.
	SysKey k = new SysKey();
	k.setTableId(table);
	k.setKeyId(id);
	k.setName(name);
	k.setKeyType(type);
	k.insert();
    }

    /** A reference from (table, column) through its key to key refKey of refTable. */
    private SysRefTable reference(int table, int column, int key, int refTable, int refKey) throws Exception
    {
	SysRefTable r = new SysRefTable();
	r.setSchemaId(schema);
	r.setTableId(table);
	r.setColumnId(column);
	r.setKeyId(key);
	r.setRefTableId(refTable);
	r.setRefKeyId(refKey);
	r.insert();
	// Returned so a test can delete the reference later, as the restrict test does.
	return r;
    }

    /** A view with one column, the owner's "S" grant and a dependency on base. */
    private void view(int id, String name, int base) throws Exception
    {
	table(id, name, SysTable.VIEW);
	column(id, 1, "A", "");
	TableGrant g = new TableGrant();
	g.setSchemaId(schema);
	g.setTableId(id);
	g.setPrivilegeType("S");
	g.setGranteeId(session.getUserId());
	g.setGrantorId(2);
	g.insert();
	// Records that the view depends on object base in the same schema; views on views chain
	// through these rows.
	Dependency d = new Dependency();
	d.setSchemaId(schema);
	d.setObjectId(id);
	d.setReferencedSchemaId(schema);
	d.setReferencedObjectId(base);
	d.insert();
    }

    private TriggerRecord trigger(int id, String name, int table) throws Exception
    {
	TriggerRecord t = new TriggerRecord();
	t.setSchemaId(schema);
	t.setTriggerId(id);
	t.setTableId(table);
	t.setName(name);
	t.insert();
	// Keys are the trigger id then the schema, the order getTriggerReferences(1, schema) is called
	// with.
	TriggerReference r = new TriggerReference();
	r.addKey(id);
	r.addKey(schema);
	r.insert();
	TriggerMember m = new TriggerMember();
	m.setSchemaId(schema);
	m.setTriggerId(id);
	m.setName("M");
	m.insert();
	ProcedureColumn p = new ProcedureColumn();
	p.setSchemaId(schema);
	p.setTriggerId(id);
	p.setName("P");
	p.insert();
	return t;
    }

    /** T(10): A primary key 1, B; C references T's own key. */
    private void baseTable() throws Exception
    {
	table(10, "T", 1);
	column(10, 1, "A", "P");
	column(10, 2, "B", null);
	column(10, 3, "C", "F");
	key(10, 1, "A", 1);
	key(10, 3, "C", 3);
	// C's reference points at T's own key 1, so T refers to itself; the restrict test expects this
	// not to block the drop.
	reference(10, 3, 3, 10, 1);
    }

    private int failCode(String sql) throws Exception
    {
	return failCode(session, sql);
    }

    private static int failCode(Session session, String sql) throws Exception
    {
	try
	{
	    session.execute(sql);
	    // fail throws an AssertionError, not a dbexcpException, so a statement that runs ends the
	    // test; the return below only satisfies the compiler.
	    fail(sql + " ran");
	}
	catch (dbexcpException e)
	{
	    return e.getErrorCode();
	}
	return 0;
    }

    private static int rows(CatalogRecord record, int n) throws Exception
    {
	// n goes to query unchanged; callers pass the number of key fields they set, or 0 to count
	// every row.
	return record.query(n).size();
    }

    private int columns(int table) throws Exception
    {
	return SysCatalog.getColumns(schema, table).size();
    }

    @Test
    public void dropTableRemovesTheTableAndWhatHangsOnIt() throws Exception
    {
	baseTable();
	table(11, "R", 1);
	column(11, 1, "X", "F");
	key(11, 2, "X", 3);
	reference(11, 1, 2, 10, 1);
	trigger(1, "TR", 10);
	view(20, "V", 10);
	view(21, "W", 20);

	// The name is lowercase and unqualified, and it is resolved in the session user's schema, as
	// the lookup below checks.
	session.execute("drop table t");

	assertNull(SysCatalog.getTable("ALICE", "T"));
	assertEquals(0, columns(10));
	SysKey keys = new SysKey();
	keys.setTableId(10);
	assertEquals(0, rows(keys, 1));
	// Both T's self-reference and R's reference to T are expected to be gone, so the whole table
	// is empty.
	assertEquals(0, rows(new SysRefTable(), 0));
	// R's one column referred to T and is expected to be gone, while R itself stays.
	assertEquals(0, columns(11));
	SysNameEntry names = new SysNameEntry();
	names.setTableId(10);
	assertEquals(0, rows(names, 1));
	assertNull(SysCatalog.getTrigger(schema, 1));
	assertNull(SysCatalog.findView("V", "ALICE"));
	assertNull(SysCatalog.findView("W", "ALICE"));
	assertNotNull(SysCatalog.getTable("ALICE", "R"));
    }

    @Test
    public void dropTableRestrictRefusesAndUndoes() throws Exception
    {
	baseTable();
	table(11, "R", 1);
	SysRefTable fromR = reference(11, 1, 2, 10, 1);
	view(20, "V", 10);

	// 15002 is expected while R still references T.
	assertEquals(15002, failCode("DROP TABLE ALICE.T RESTRICT"));
	fromR.delete();
	// the view is found after the columns and keys went: the statement is undone
	assertEquals(15070, failCode("DROP TABLE ALICE.T RESTRICT"));
	// All three columns and key 1 are back after the refused statement.
	assertEquals(3, columns(10));
	assertNotNull(SysCatalog.getKey(10, 1));

	session.execute("DROP VIEW ALICE.V");
	TriggerRecord tr = trigger(1, "TR", 10);
	// With the view dropped, a trigger on T is what the next refusal, 15094, is expected for.
	assertEquals(15094, failCode("DROP TABLE ALICE.T RESTRICT"));
	tr.delete();
	// only its own reference is left: the drop goes ahead, in another session, as the refused
	// statements released their locks
	SessionTestHelper.openSession("ALICE", -1).execute("DROP TABLE ALICE.T RESTRICT");
	assertNull(SysCatalog.getTable("ALICE", "T"));
    }

    @Test
    public void dropTableOfMissingOrBusyTable() throws Exception
    {
	assertEquals(15009, failCode("DROP TABLE ALICE.NONE"));
	table(30, "TMP", 5);
	SessionTestHelper.setTempTableActive(30, true);
	// A type-5 table marked active cannot be dropped; once it is marked inactive, the unqualified
	// drop succeeds.
	assertEquals(25034, failCode("DROP TABLE TMP"));
	SessionTestHelper.setTempTableActive(30, false);
	session.execute("DROP TABLE TMP");
	assertNull(SysCatalog.getTable("ALICE", "TMP"));
    }

    /** V4 is on SPARE and on V3: dropping V3 drops V4 before the scan reaches V4's row on SPARE. */
    @Test
    public void aCascadeSkipsARowANestedDropRemoved() throws Exception
    {
	table(10, "SPARE", 1);
	view(21, "V3", 10);
	view(22, "V4", 21);
	// A second dependency of V4, this one directly on SPARE, so SPARE's dependency rows name both
	// V3 and V4.
	Dependency d = new Dependency();
	d.setSchemaId(schema);
	d.setObjectId(22);
	d.setReferencedSchemaId(schema);
	d.setReferencedObjectId(10);
	d.insert();

	// CASCADE is expected to drop SPARE, V3 and V4 without failing on V4's already removed row.
	session.execute("DROP TABLE ALICE.SPARE CASCADE");
	assertNull(SysCatalog.getTable("ALICE", "SPARE"));
	assertNull(SysCatalog.getTable("ALICE", "V3"));
	assertNull(SysCatalog.getTable("ALICE", "V4"));
    }

    @Test
    public void dropViewRemovesTheViewAndViewsOnIt() throws Exception
    {
	table(10, "T", 1);
	view(20, "V", 10);
	view(21, "W", 20);

	// W depends on V, so RESTRICT is refused and V keeps its one column.
	assertEquals(15070, failCode("DROP VIEW ALICE.V RESTRICT"));
	assertNotNull(SysCatalog.findView("V", "ALICE"));
	assertEquals(1, columns(20));

	session.execute("DROP VIEW ALICE.V");
	assertNull(SysCatalog.findView("V", "ALICE"));
	assertNull(SysCatalog.findView("W", "ALICE"));
	assertEquals(0, columns(20));
	TableGrant grants = new TableGrant();
	grants.setSchemaId(schema);
	grants.setTableId(20);
	// V's grants are counted with schema and table id set, hence 2; its name entry is looked up by
	// schema and name.
	assertEquals(0, rows(grants, 2));
	NameEntry name = new NameEntry();
	name.addKey(schema);
	name.addKey("V");
	assertFalse(name.find(2));
	// No dependency rows are left: both V's row on T and W's row on V are gone.
	assertEquals(0, rows(new Dependency(), 0));
	assertNotNull(SysCatalog.getTable("ALICE", "T"));
	assertEquals(15009, failCode("DROP VIEW ALICE.V"));
    }

    @Test
    public void dropTriggerRemovesItsRows() throws Exception
    {
	table(10, "T", 1);
	trigger(1, "TR", 10);
	trigger(2, "TS", 10);
	SessionTestHelper.addUser("BOB");
	// A second user, not the owner, is refused with 15087 and the trigger stays.
	assertEquals(15087, failCode(SessionTestHelper.openSession("BOB", -1), "DROP TRIGGER ALICE.TR"));
	assertNotNull(SysCatalog.getTrigger(schema, 1));

	session.execute("DROP TRIGGER ALICE.TR");
	assertNull(SysCatalog.getTrigger(schema, 1));
	assertEquals(0, SysCatalog.getTriggerReferences(1, schema).size());
	assertFalse(SysCatalog.getTriggerMembers(schema, 1).hasMoreElements());
	assertFalse(SysCatalog.getProcedureColumns(schema, 1).hasMoreElements());
	// Trigger 2's member and procedure-column rows are untouched.
	assertTrue(SysCatalog.getTriggerMembers(schema, 2).hasMoreElements());
	assertTrue(SysCatalog.getProcedureColumns(schema, 2).hasMoreElements());
	// Dropping the already dropped trigger again, unqualified, is refused with 15024.
	assertEquals(15024, failCode("DROP TRIGGER TR"));
    }

    @Test
    public void excludedFactoryRefusesItsStatements() throws Exception
    {
	table(10, "T", 1);
	// Excluding the DDL factory class makes DROP TABLE fail with 10019 and leaves T in place.
	excludeList.getExcludeList().excludeClass("parseDDLfactoryEntries");
	try
	{
	    assertEquals(10019, failCode("DROP TABLE T"));
	    assertTrue(SysCatalog.getTable("ALICE", "T") != null);
	}
	finally
	{
	    // The finally block empties the private excluded set by reflection, so the exclusion does
	    // not reach other tests.
	    Field excluded = excludeList.class.getDeclaredField("excluded");
	    excluded.setAccessible(true);
	    ((Set<?>) excluded.get(excludeList.getExcludeList())).clear();
	}
    }
}
