/*
 * Tests QueryResolver.processTriggers on a small catalog: tables T and P in schema S, one column
 * each, and a reference from T's column to P. Each test stores a trigger on T with given SQL text,
 * tied to column A. It then compiles a query on S.T under an update command that targets A and
 * runs trigger processing. One test expects error 15018 naming Z, S and T for a trigger using a
 * column T lacks; the other counts the statements left on the query spec.
 */
package com.taldevex.command;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.taldevex.collxn.collxnVector;
import com.taldevex.compile.CompileContext;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.def.ColumnName;
import com.taldevex.exp.ColumnExpr;
import com.taldevex.parse.parseSQLRunStmts;
import com.taldevex.parse.parseToken;
import com.taldevex.qexp.QueryExpr;
import com.taldevex.qexp.QuerySpec;
import com.taldevex.ref.TableRef;
import com.taldevex.session.SessionTestHelper;
import com.taldevex.syscat.SysCatalog;
import com.taldevex.syscat.SysColumn;
import com.taldevex.syscat.SysColumnRef;
import com.taldevex.syscat.SysRefTable;
import com.taldevex.syscat.SysTable;
import com.taldevex.syscat.TriggerRecord;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** processTriggers on a parsed query, for an update of column A of S.T (command id 4). */
public class ResolvingTriggersTest
{
    private int schema;

    @Before
    public void setUp() throws Exception
    {
	SessionTestHelper.open("TRIGDB", "S");
	schema = SysCatalog.getSchemaId("S");
	// Pass 10 makes table T with column A, pass 11 makes table P with column B; both columns have
	// id 1.
	for (int id = 10; id <= 11; id++)
	{
	    SysTable table = new SysTable();
	    table.setSchemaId(schema);
	    table.setTableId(id);
	    table.setTableName(id == 10 ? "T" : "P");
	    table.insert();
	    SysColumn column = new SysColumn();
	    column.setSchemaId(schema);
	    column.setTableId(id);
	    column.setName(id == 10 ? "A" : "B");
	    column.setColumnId(1);
	    column.insert();
	}
	// T's column 1 refers to table 11, P, which the second test's trigger SQL selects from.
	SysRefTable ref = new SysRefTable();
	ref.setSchemaId(schema);
	ref.setTableId(10);
	ref.setColumnId(1);
	ref.setRefTableId(11);
	ref.insert();
    }

    @After
    public void tearDown() throws Exception
    {
	SessionTestHelper.close();
    }

    private void trigger(String sql) throws Exception
    {
	TriggerRecord trigger = new TriggerRecord();
	trigger.setSchemaId(schema);
	trigger.setTriggerId(1);
	trigger.setTableId(10);
	trigger.setName("TR");
	trigger.setSql(sql);
	trigger.insert();
	// Ties column 1 of T, that is A, to trigger 1; the update command targets that same column.
	SysColumnRef column = new SysColumnRef();
	column.setSchemaId(schema);
	column.setTableId(10);
	column.setColumnId(1);
	column.setTriggerId(1);
	column.insert();
    }

    private static QuerySpec process() throws Exception
    {
	CompileContext context = new CompileContext("SELECT a FROM s.t");
	SqlBlock block = new SqlBlock();
	new parseSQLRunStmts(context, block);
	final QuerySpec spec = ((QueryExpr) block.getEntries().nextElement()).getQuerySpec(0);
	final collxnVector targets = new collxnVector();
	targets.addElement(new ColumnExpr(new ColumnName(null, new parseToken("A"))));
	// The command processTriggers sees: id 4, its table ref taken as the first table of the spec,
	// and A as the only target column.
	class Update implements ShowCommand, ColumnCommand
	{
	    public int getCommandId() { return 4; }
	    public void execute() { }
	    public TableRef getTableRef() throws dbexcpException { return (TableRef) spec.getTables().firstElement(); }
	    public Object getQuery() { return spec; }
	    public collxnVector getTargetColumns() { return targets; }
	}
	context.setCommand(new Update());
	new QueryResolver(context).processTriggers(context);
	return spec;
    }

    @Test
    public void triggerColumnsMustBeInTheTable() throws Exception
    {
	trigger("Z + 1");
	try
	{
	    process();
	    fail();
	}
	catch (dbexcpException e)
	{
	    assertEquals(15018, e.getErrorCode());
	    assertArrayEquals(new Object[] { "Z", "S", "T" }, e.getArguments());
	}
    }

    @Test
    public void triggerOnTargetColumnAndReferenceRewrite() throws Exception
    {
	trigger("A + 1; (SELECT b FROM s.p)");
	// After trigger processing the spec is expected to hold exactly one statement.
	assertEquals(1, process().getStatements().size());
    }
}
