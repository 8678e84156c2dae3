package com.taldevex.parse;

import com.taldevex.command.Command;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.exp.ValueExpr;

public class parseDMLDQL implements parseInterface
{
    public parseDMLDQL()
    {
    }

    public void parseCommand() throws dbexcpException
    {
	throw new UnsupportedOperationException("parseDMLDQL.parseCommand");
    }

    public void setCommand(Command arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("parseDMLDQL.setCommand");
    }

    public ValueExpr parseExpression() throws dbexcpException
    {
	throw new UnsupportedOperationException("parseDMLDQL.parseExpression");
    }

    public void raiseError(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("parseDMLDQL.raiseError");
    }
}
