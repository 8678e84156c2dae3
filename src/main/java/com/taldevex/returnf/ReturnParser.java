package com.taldevex.returnf;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.exp.ListExpr;
import com.taldevex.exp.ValueExpr;
import com.taldevex.parse.parseDMLDQL;

/**
 * ReturnParser definition. This class is used to parse a SQL statement and
 * build a command class.
 */

public class ReturnParser extends parseDMLDQL
{
    public ReturnParser()
    {
    }


    /**
     * This methods parses a return statement and creates the parse tree for
     * the return statement.
     * @exception  dbexcpException  Description of the Exception
     */
    public void parseCommand()
    throws dbexcpException
    {
        // The command is registered before the expression is parsed, so it is already set when
        // parsing or raiseError throws.
        ReturnCommand returnCommand = new ReturnCommand();
        setCommand(returnCommand);

        // Only a list expression is accepted; any other expression raises error 10035 and leaves
        // the command without an expression.
        ValueExpr expr = parseExpression();
        if (expr instanceof ListExpr)
        {
            returnCommand.setExpression(expr);
        }
        else
        {
            raiseError(10035);
        }
    }


} // end class
