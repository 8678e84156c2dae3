package com.taldevex.parse;

import com.taldevex.command.SqlBlock;
import com.taldevex.compile.CompileContext;
import com.taldevex.dbexcp.dbexcpException;

/**
 * Parses the statements of a trigger's SQL into a block as it is made: statements separated by
 * semicolons, each a query or a value expression. The compile context's statement info gets the
 * column references made outside the queries (a query's columns are its own tables').
 */
public class parseSQLRunStmts extends parseDMLDQL
{
    private final SqlBlock block;

    public parseSQLRunStmts(CompileContext context, SqlBlock block) throws dbexcpException
    {
	this.block = block;
	setContext(context);
	parseCommand();
    }

    public void parseCommand() throws dbexcpException
    {
	do
	{
	    if (getToken().getType() == parseToken.SELECT)
		block.addEntry(parseQueryExpr());
	    else if (getToken().getType() != parseToken.END)
		block.addEntry(parseExpression());
	}
	while (acceptToken(parseToken.SEMICOLON));
	expectToken(parseToken.END);
    }
}
