package com.taldevex.command;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.exp.ListExpr;
import com.taldevex.qexp.QueryNode;

/**
 * Base of the statements that carry a query.
 */
public abstract class CommandWithQuery implements Command
{
    public CommandWithQuery() throws dbexcpException
    {
    }

    public abstract void execute() throws dbexcpException;

    /** The command's arguments; a query among them is a ListExpr holding it. */
    public abstract Object[] getArguments();

    /** The query of the first argument that holds one, or null. */
    QueryNode getQuery() throws dbexcpException
    {
	for (Object argument : getArguments())
	{
	    if (argument instanceof ListExpr && ((ListExpr) argument).getQuery() != null)
		return ((ListExpr) argument).getQuery();
	}
	return null;
    }
}
