package com.taldevex.def;

import com.taldevex.collxn.collxnIEnumerator;
import com.taldevex.collxn.collxnVector;
import com.taldevex.compile.CompileContext;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.command.QueryResolver;
import com.taldevex.exp.ColumnExpr;
import com.taldevex.exp.ExprUtil;
import com.taldevex.exp.ListExpr;
import com.taldevex.exp.ValueExpr;
import com.taldevex.parse.parseToken;
import com.taldevex.qexp.QueryExpr;
import com.taldevex.qexp.QuerySpec;
import com.taldevex.ref.TableRef;
import com.taldevex.session.sessionManager;
import com.taldevex.syscat.SysCatalog;
import com.taldevex.syscat.SysColumn;
import com.taldevex.view.ViewBinder;

public class CommandBase implements CommandExecutor, PrivilegeCheck, Plan
{
    /** Statement privileges; the base checks only the privileges on the named objects. */
    protected void checkPrivileges(CompileContext compileContext) throws dbexcpException
    {
	checkObjectPrivileges(compileContext);
    }

    /** Checks privileges, resolves the statement's names and verifies it, in that order. */
    public void prepare(CompileContext compileContext) throws dbexcpException
    {
	checkPrivileges(compileContext);
	resolve(compileContext);
	verify(compileContext);
    }

    /** Prepares the statement, then runs its command. */
    public void process(CompileContext compileContext) throws dbexcpException
    {
	prepare(compileContext);
	compileContext.runCommand();
    }

    // The three hooks below are overridden by the statements that need them.
    protected void resolve(CompileContext compileContext) throws dbexcpException
    {
    }

    protected void verify(CompileContext compileContext) throws dbexcpException
    {
    }

    protected void checkObjectPrivileges(CompileContext compileContext) throws dbexcpException
    {
    }

    public sessionManager getSession() throws dbexcpException
    {
	return sessionManager.getSessionManager();
    }

    public sessionManager getSessionManager() throws dbexcpException
    {
	return sessionManager.getSessionManager();
    }

    // Resolution state: the compile context a query resolver binds in (null outside one), the view
    // binder of the constraint checks, and whether referential checks are on.
    protected CompileContext bindContext;
    private ViewBinder viewBinder;
    private boolean referentialChecks;

    /**
     * Resolves expressions. A query a ListExpr holds is resolved by a QueryResolver in the context
     * it was parsed in; inside a resolver a subquery is left to its query's resolution. A column
     * is bound to the first table of the query being resolved, else of its outer queries (then it
     * is correlated), that has a column of its name and, when qualified, its qualifier as exposed
     * name; a column that none has stays unbound.
     */
    public void resolveExpressions(collxnIEnumerator expressions) throws dbexcpException
    {
	while (expressions.hasMoreElements())
	{
	    Object expr = expressions.nextElement();
	    if (expr instanceof ListExpr)
	    {
		QueryExpr query = ((ListExpr) expr).getQuery();
		if (bindContext == null)
		    new QueryResolver(query.getContext()).resolveQueryExpr(query.getContext(), query);
	    }
	    else if (expr instanceof ExprUtil)
		resolveExpressions(((ExprUtil) expr).getOperands());
	    else if (expr instanceof ColumnExpr && ((ColumnExpr) expr).getBinding() == null && bindContext != null)
		bindColumn((ColumnExpr) expr);
	}
    }

    private void bindColumn(ColumnExpr column) throws dbexcpException
    {
	QuerySpec current = bindContext.getCurrentQuery();
	for (QuerySpec query = current; query != null; query = query.getQueryExpr().getOuterQuery())
	{
	    for (Object table : query.getTables())
	    {
		ColumnDescriptor found = findColumn(column, (TableRef) table);
		if (found != null && (column.getQualifier() == null
		    || column.getQualifier().getStringValue().equals(((TableRef) table).getExposedName().getStringValue())))
		{
		    column.bind(found, (TableRef) table);
		    column.setCorrelated(query != current);
		    return;
		}
	    }
	}
    }

    /** Raises the error; its one caller gives no expression. */
    public void raiseError(int code, ValueExpr expr) throws dbexcpException
    {
	throw new dbexcpException(code);
    }

    /** Raises the error with the token's text and position as its arguments. */
    public void raiseTokenError(int code, parseToken token) throws dbexcpException
    {
	throw new dbexcpException(code, new Object[] { token.getStringValue(), "" + token.getPosition() });
    }

    public ViewBinder getViewBinder() throws dbexcpException
    {
	return viewBinder;
    }

    public void setViewBinder(ViewBinder binder) throws dbexcpException
    {
	viewBinder = binder;
    }

    public void enableReferentialChecks() throws dbexcpException
    {
	referentialChecks = true;
    }

    /** The compile context the command binds in. */
    public Object getBindContext() throws dbexcpException
    {
	return bindContext;
    }

    /** BIND_REFERENTIAL when referential checks are on, else 0. */
    public int getBindFlags() throws dbexcpException
    {
	return referentialChecks ? BIND_REFERENTIAL : 0;
    }

    public static final int BIND_REFERENTIAL = 1;

    /** The command a binding is made for: this one. */
    public Object getBindOwner() throws dbexcpException
    {
	return this;
    }

    /** Adds a table the query being resolved reads besides its FROM items. */
    public void addTableRef(TableRef table) throws dbexcpException
    {
	bindContext.getCurrentQuery().addTable(table);
    }

    /** The column of the table named as the column reference, or null. */
    public ColumnDescriptor findColumn(ColumnExpr column, TableRef table) throws dbexcpException
    {
	collxnIEnumerator it = table.getDefinition().getColumns();
	while (it.hasMoreElements())
	{
	    ColumnDescriptor descriptor = (ColumnDescriptor) it.nextElement();
	    if (descriptor.getName().getColumnToken().getStringValue().equals(column.getNameToken().getStringValue()))
		return descriptor;
	}
	return null;
    }

    /**
     * The triggers of a level ("S" statement, "R" row) and event ("B" before, "A" after): those
     * whose constraint type is the level then the event, on the table with the given id, or, with
     * a table reference, on that table of the schema with the given id.
     */
    public collxnVector collectTriggers(int id, String level, String event, TableRef table) throws dbexcpException
    {
	collxnVector triggers = new collxnVector();
	collxnIEnumerator it = table == null ? SysCatalog.getTriggers(id)
	    : SysCatalog.getTriggers(id, table.getDefinition().getTable().getTableId());
	while (it.hasMoreElements())
	{
	    SysColumn trigger = (SysColumn) it.nextElement();
	    if ((level + event).equals(trigger.getConstraintType()))
		triggers.addElement(trigger);
	}
	return triggers;
    }
}
