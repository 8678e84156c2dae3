package com.taldevex.command;

import com.taldevex.collxn.collxnIEnumerator;
import com.taldevex.compile.CompileContext;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.exp.ColumnExpr;
import com.taldevex.exp.ExprUtil;
import com.taldevex.qexp.QuerySpec;

/**
 * Resolves a query expression in the compile context it was parsed in; CommandBase makes one
 * for each query a statement's expressions hold (RETURN's cursor).
 */
public class QueryResolver extends ResolvingCommand
{
    public QueryResolver(CompileContext context)
    {
	bindContext = context;
    }

    /**
     * Resolves the query spec being resolved: expands its * columns, adds the equalities of its
     * natural joins and USING clauses, binds its columns and conditions, and refuses a column that
     * binds to no table (15004, name and position).
     */
    protected void resolve(CompileContext context) throws dbexcpException
    {
	QuerySpec query = context.getCurrentQuery();
	query.expandAsterisks();
	linkJoinColumns(query);
	processSourceRows(context);
	resolveExpressions(query.getConditions());
	checkBound(query.getExpressions());
	checkBound(query.getConditions());
    }

    private void checkBound(collxnIEnumerator expressions) throws dbexcpException
    {
	while (expressions.hasMoreElements())
	{
	    Object expr = expressions.nextElement();
	    if (expr instanceof ColumnExpr && ((ColumnExpr) expr).getBinding() == null)
		raiseTokenError(15004, ((ColumnExpr) expr).getNameToken());
	    else if (expr instanceof ExprUtil)
		checkBound(((ExprUtil) expr).getOperands());
	}
    }
}
