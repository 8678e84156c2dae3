package com.taldevex.command;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.exp.ListExpr;
import com.taldevex.qexp.QueryNode;

/**
 * Base of the statements that carry a query.
 */
public abstract class CommandWithQuery implements Command
{
    /** The command's arguments; a query among them is a ListExpr holding it. */
    public abstract Object[] getArguments();

    /** The query of the first ListExpr argument, or null. */
    QueryNode getQuery() throws dbexcpException
    {
	for (Object argument : getArguments())
	{
	    if (argument instanceof ListExpr)
		return ((ListExpr) argument).getQuery();
	}
	return null;
    }
}
