package com.taldevex.command;

import com.taldevex.dbexcp.dbexcpException;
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

    QueryNode getQuery() throws dbexcpException
    {
	throw new UnsupportedOperationException("CommandWithQuery.getQuery");
    }
}
