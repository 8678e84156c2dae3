/*
 * Checks RETURN, which turns a parenthesised query into one ColumnMetaData row per result column,
 * and the name, type, ordering, grouping, join and privilege rules applied while that query
 * resolves. setUp opens a fresh database as user S, grants that user role 4 and inserts tables T,
 * U and V into schema S, so every test works on the same three tables. Queries run in the current
 * session, and fails checks a refusal by its error code alone.
 */
package com.taldevex.returnf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.taldevex.api.ColumnMetaData;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.exp.ColumnExpr;
import com.taldevex.exp.ExprUtil;
import com.taldevex.exp.ListExpr;
import com.taldevex.qexp.FromItem;
import com.taldevex.qexp.GroupByClause;
import com.taldevex.qexp.QueryExpr;
import com.taldevex.qexp.QuerySpec;
import com.taldevex.session.Session;
import com.taldevex.session.SessionTestHelper;
import com.taldevex.session.sessionManager;
import com.taldevex.syscat.RoleGrant;
import com.taldevex.syscat.SysCatalog;
import com.taldevex.syscat.SysColumn;
import com.taldevex.syscat.TableGrant;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** RETURN and the query resolution rules, through Session.execute on catalog tables inserted here. */
public class ReturnQueryTest
{
    private Session admin;
    private int schema;

    @Before
    public void setUp() throws Exception
    {
	admin = SessionTestHelper.open("RETDB", "S");
	RoleGrant dba = new RoleGrant();
	dba.setGranteeId(admin.getUserId());
	dba.setRoleId(4);
	dba.setGrantorId(2);
	dba.insert();
	schema = SysCatalog.getSchemaId("S");
	// Each type row is {type id, precision, scale}. The metadata asserted later shows T's ids 40,
	// 30 and 11 as BOOLEAN, TIME and INTEGER, and reports scale 0 for A and B although 1 and 2 are
	// stored here.
	table(10, "T", new String[] { "A", "B", "C" }, new int[][] { { 40, 1, 1 }, { 30, 10, 2 }, { 11, 10, 0 } });
	table(11, "U", new String[] { "A", "D" }, new int[][] { { 11, 10, 0 }, { 2, 20, 0 } });
	table(12, "V", new String[] { "D", "E" }, new int[][] { { 2, 20, 0 }, { 20, 9, 2 } });
    }

    @After
    public void tearDown() throws Exception
    {
	SessionTestHelper.close();
    }

    private void table(int id, String name, String[] columns, int[][] types) throws Exception
    {
	table(schema, id, name, columns, types);
    }

    /**
     * Static so that it can fill another user's schema, as privileges does for BOB. Column ids
     * start at 1 in array order, and the table row has type 1.
     */
    private static void table(int schema, int id, String name, String[] columns, int[][] types) throws Exception
    {
	SessionTestHelper.addTable(schema, id, name, 1);
	for (int i = 0; i < columns.length; i++)
	{
	    SysColumn column = new SysColumn();
	    column.setSchemaId(schema);
	    column.setTableId(id);
	    column.setName(columns[i]);
	    column.setColumnId(i + 1);
	    column.setTypeId(types[i][0]);
	    column.setPrecision(types[i][1]);
	    column.setScale(types[i][2]);
	    column.insert();
	}
    }

    private static ReturnCommand run(String sql) throws Exception
    {
	// A statement that does not yield a ReturnCommand fails this cast with ClassCastException,
	// which fails turns into an AssertionError.
	return (ReturnCommand) sessionManager.getCurrentSession().execute(sql);
    }

    /**
     * Passes only when the statement throws dbexcpException with this code. The AssertionError
     * from fail is an Error, not an Exception, so neither catch swallows it when the statement
     * succeeds.
     */
    private static void fails(String sql, int code)
    {
	try
	{
	    run(sql);
	    fail(sql);
	}
	catch (dbexcpException e)
	{
	    assertEquals(sql, code, e.getErrorCode());
	}
	catch (Exception e)
	{
	    throw new AssertionError(sql, e);
	}
    }

    private static QuerySpec spec(ReturnCommand command) throws Exception
    {
	// The query of a RETURN sits in a ListExpr; index 0 is its first SELECT, the only one when
	// there is no UNION.
	return ((ListExpr) command.getExpression()).getQuery().getQuerySpec(0);
    }

    /** Each metadata row as "name type(precision,scale)", separated by spaces. */
    private static String columns(String sql) throws Exception
    {
	String text = "";
	// getRows(1) still yields all five rows of the first asterisk query below.
	for (Object row : Collections.list(run(sql).getRows(1)))
	{
	    ColumnMetaData column = (ColumnMetaData) row;
	    text += " " + column.getColumnName() + " " + column.getColumnTypeName() + "(" + column.getPrecision() + ","
		+ column.getScale() + ")";
	}
	// Each entry starts with a space, so trim removes only the leading one; no rows give an empty
	// string.
	return text.trim();
    }

    @Test
    public void asteriskGivesTheColumnsOfTheTablesInOrder() throws Exception
    {
	// T's three columns come first, then U's two, and the name A appears once for each table.
	assertEquals("A BOOLEAN(1,0) B TIME(10,0) C INTEGER(10,0) A INTEGER(10,0) D VARCHAR(20,0)",
		     columns("RETURN (SELECT * FROM s.t JOIN s.u ON t.c = u.a)"));
	// x.* expands only U, the table aliased x, although T is also in FROM.
	assertEquals("A INTEGER(10,0) D VARCHAR(20,0)", columns("RETURN (SELECT x.* FROM s.t, s.u x)"));
    }

    @Test
    public void arithmeticTakesTheWidestNumericType() throws Exception
    {
	table(13, "P", new String[] { "PRICE", "QTY" }, new int[][] { { 20, 9, 2 }, { 11, 10, 0 } });
	// Expression columns are named by their position, 1 and 2. Each result takes the DECIMAL
	// operand's precision and scale: PRICE's (9,2) in 1 + price, and the literal 2.5's (2,1) in
	// qty * 2.5, over the INTEGER qty.
	assertEquals("1 DECIMAL(9,2) 2 DECIMAL(2,1)", columns("RETURN (SELECT 1 + price, qty * 2.5 FROM s.p)"));
    }

    @Test
    public void returnGivesOneMetadataRowPerColumn() throws Exception
    {
	ReturnCommand command = run("RETURN (SELECT a, b AS x FROM s.t)");
	List<Object> rows = Collections.list(command.getRows(2));
	assertEquals(2, rows.size());
	ColumnMetaData a = (ColumnMetaData) rows.get(0), b = (ColumnMetaData) rows.get(1);
	assertEquals(admin.getCatalogName(), a.getCatalogName());
	assertEquals("S", a.getSchemaName());
	assertEquals("T", a.getTableName());
	assertEquals("A", a.getColumnName());
	assertEquals(124, a.getColumnType());
	assertEquals("BOOLEAN", a.getColumnTypeName());
	assertEquals("java.lang.Boolean", a.getColumnClassName());
	assertEquals(0, a.getScale());
	assertEquals(1, a.getPrecision());
	// Column indexes count from 0, and the alias X replaces B as the name.
	assertEquals(0, a.getColumnIndex());
	assertEquals("X", b.getColumnName());
	assertEquals(122, b.getColumnType());
	assertEquals("java.sql.Time", b.getColumnClassName());
	assertEquals(8, b.getColumnDisplaySize());
	assertEquals(1, b.getColumnIndex());
	try
	{
	    command.getRows(3);
	    fail();
	}
	catch (dbexcpException e)
	{
	    assertEquals(25012, e.getErrorCode());
	}
	// A plain value and a parenthesised value list are both refused, each with its own code.
	fails("RETURN 1", 10035);
	fails("RETURN (1, 2)", 10019);
    }

    @Test
    public void privileges() throws Exception
    {
	// openSession makes BOB's session current, so the statements below run as BOB, and the
	// unqualified w resolves in BOB's schema.
	SessionTestHelper.addUser("BOB");
	table(SysCatalog.getSchemaId("BOB"), 20, "W", new String[] { "A" }, new int[][] { { 11, 10, 0 } });
	Session bob = SessionTestHelper.openSession("BOB", -1);
	assertEquals(1, Collections.list(run("RETURN (SELECT a FROM w)").getRows(1)).size());
	// Without a grant on S.T, BOB's query is refused with 15087; after the grant on table 10 it
	// resolves.
	fails("RETURN (SELECT a FROM s.t)", 15087);
	TableGrant grant = new TableGrant();
	grant.setSchemaId(schema);
	grant.setTableId(10);
	grant.setPrivilegeType("E");
	grant.setGranteeId(bob.getUserId());
	grant.setGrantorId(2);
	grant.insert();
	assertEquals(1, Collections.list(run("RETURN (SELECT a FROM s.t)").getRows(1)).size());
    }

    @Test
    public void orderingAndUnionRules() throws Exception
    {
	// UNION branches with two columns against one give 15036; ORDER BY 3 lies past the two
	// columns, and zz names none.
	fails("RETURN (SELECT a, b FROM s.t UNION SELECT a FROM s.u)", 15036);
	fails("RETURN (SELECT a, b FROM s.t ORDER BY 3)", 15007);
	fails("RETURN (SELECT a, b FROM s.t ORDER BY zz)", 15004);
	// Ordering by the unselected c is refused with 15008 once the query is DISTINCT, grouped or a
	// UNION.
	fails("RETURN (SELECT DISTINCT a FROM s.t ORDER BY c)", 15008);
	fails("RETURN (SELECT a FROM s.t GROUP BY a ORDER BY c)", 15008);
	fails("RETURN (SELECT a FROM s.t UNION SELECT a FROM s.u ORDER BY c)", 15008);
	fails("RETURN (SELECT a, a FROM s.t ORDER BY a)", 15110);
	int warnings = admin.getWarnings().size();
	// The same c is accepted in a plain query, beside position 2 and alias x. It adds exactly one
	// warning, code 1015, and marks the select list padded, yet the metadata reports only the two
	// written columns.
	ReturnCommand command = run("RETURN (SELECT a AS x, b FROM s.t ORDER BY c DESC, 2, x)");
	assertEquals(warnings + 1, admin.getWarnings().size());
	assertEquals(1015, ((dbexcpException) admin.getWarnings().lastElement()).getErrorCode());
	assertTrue(spec(command).getSelectList().isPadded());
	assertEquals(2, Collections.list(command.getRows(2)).size());
    }

    @Test
    public void groupingAndJoinRules() throws Exception
    {
	// A column that is neither grouped nor aggregated gives 15020, and so does a plain column
	// beside COUNT(*) without GROUP BY.
	fails("RETURN (SELECT a, b FROM s.t GROUP BY a)", 15020);
	fails("RETURN (SELECT a, COUNT(*) FROM s.t)", 15020);
	assertEquals(2, Collections.list(run("RETURN (SELECT c, SUM(a) FROM s.t GROUP BY c)").getRows(2)).size());
	// The ON condition names t, which lies outside the u JOIN v that it qualifies.
	fails("RETURN (SELECT e FROM s.t, s.u JOIN s.v ON t.c = v.d)", 15032);
	fails("RETURN (SELECT q FROM s.t)", 15004);

	// T and U share only the name A, so NATURAL JOIN builds one equality, with T's column as the
	// first operand and U's as the second, kept on the second FROM item.
	ReturnCommand natural = run("RETURN (SELECT d FROM s.t NATURAL JOIN s.u)");
	FromItem joined = (FromItem) Collections.list(spec(natural).getFromItems()).get(1);
	List<Object> conditions = Collections.list(joined.getJoinExpressions());
	assertEquals(1, conditions.size());
	List<Object> sides = Collections.list(((ExprUtil) conditions.get(0)).getOperands());
	assertEquals("T", ((ColumnExpr) sides.get(0)).getBinding().getTableRef().getTableName().getStringValue());
	assertEquals("U", ((ColumnExpr) sides.get(1)).getBinding().getTableRef().getTableName().getStringValue());

	ReturnCommand using = run("RETURN (SELECT e FROM s.u JOIN s.v USING (d))");
	joined = (FromItem) Collections.list(spec(using).getFromItems()).get(1);
	assertEquals(1, Collections.list(joined.getJoinExpressions()).size());
	assertFalse(Collections.list(run("RETURN (SELECT e FROM s.u JOIN s.v ON u.d = v.d)").getRows(1)).isEmpty());
    }

    @Test
    public void unionOrderingGroupOrderAndSubqueries() throws Exception
    {
	// UNION without ALL marks the union's own select list distinct, and ORDER BY 1 DESC is stored
	// as direction FALSE. The first SELECT keeps no select list of its own, and the union's row
	// cursor sorts.
	ReturnCommand union = run("RETURN (SELECT a FROM s.t UNION SELECT a FROM s.u ORDER BY 1 DESC)");
	QueryExpr query = ((ListExpr) union.getExpression()).getQuery();
	assertTrue(query.getSelectList().isDistinct());
	assertEquals(Boolean.FALSE, query.getSelectList().getDirections().firstElement());
	assertNull(query.getQuerySpec(0).getSelectList());
	assertTrue(query.getRowCursor().isSorted());

	// The group columns come out as C, A, B: c, the ORDER BY column, moves to the front, the rest
	// keep their written order, and the second a is dropped.
	GroupByClause group = spec(run("RETURN (SELECT a, c FROM s.t GROUP BY a, b, c, a ORDER BY c)")).getGroupBy();
	String order = "";
	for (Object column : group.getGroupColumns())
	    order += ((ColumnExpr) column).getNameToken().getStringValue();
	assertEquals("CAB", order);

	// The EXISTS subquery is recorded on the outer SELECT and flagged as such. In its WHERE u.a =
	// t.c, the second operand, t.c, refers to the outer T and is marked correlated.
	ReturnCommand nested = run("RETURN (SELECT a FROM s.t WHERE EXISTS (SELECT d FROM s.u WHERE u.a = t.c))");
	QueryExpr sub = (QueryExpr) Collections.list(spec(nested).getSubqueries()).get(0);
	assertTrue(sub.isExistsSubquery());
	ExprUtil where = (ExprUtil) Collections.list(sub.getQuerySpec(0).getConditions()).get(0);
	assertTrue(((ColumnExpr) Collections.list(where.getOperands()).get(1)).isCorrelated());
    }
}
