package com.taldevex.compile;

import com.taldevex.command.Command;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.qexp.QuerySpec;
import com.taldevex.ri.ReferenceRewriter;

public class CompileContext
{
    public CompileContext(String arg0) throws dbexcpException
    {
    }

    public Command getCommand() throws dbexcpException
    {
	throw new UnsupportedOperationException("CompileContext.getCommand");
    }

    public QuerySpec getCurrentQuery() throws dbexcpException
    {
	throw new UnsupportedOperationException("CompileContext.getCurrentQuery");
    }

    public void setCurrentQuery(QuerySpec arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("CompileContext.setCurrentQuery");
    }

    public StatementInfo getStatementInfo() throws dbexcpException
    {
	throw new UnsupportedOperationException("CompileContext.getStatementInfo");
    }

    public void setRewriter(ReferenceRewriter arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("CompileContext.setRewriter");
    }
}
