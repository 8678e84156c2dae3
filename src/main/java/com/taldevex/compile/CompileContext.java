package com.taldevex.compile;

import java.util.List;

import com.taldevex.command.Command;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.def.CommandExecutor;
import com.taldevex.def.PrivilegeCheck;
import com.taldevex.parse.parseDDLfactoryEntries;
import com.taldevex.parse.parseDMLfactoryEntries;
import com.taldevex.parse.parseInterface;
import com.taldevex.parse.parseToken;
import com.taldevex.qexp.QuerySpec;
import com.taldevex.recovery.recoveryEngine;
import com.taldevex.returnf.ResultRowBuilder;
import com.taldevex.returnf.ReturnCommand;
import com.taldevex.ri.ReferenceRewriter;
import com.taldevex.session.sessionManager;
import com.taldevex.transxn.transxnBase;
import com.taldevex.transxn.transxnCommit;

/**
 * One statement being compiled and run: its tokens, the parser's position in them and the command
 * the parser built.
 */
public class CompileContext
{
    private final List<parseToken> tokens;
    private int position;
    private Command command;

    /** Splits the SQL text into tokens. */
    public CompileContext(String sql) throws dbexcpException
    {
	tokens = parseToken.scan(sql);
    }

    /** The token at an index; past the end, the END token. */
    public parseToken getToken(int index)
    {
	return tokens.get(Math.min(index, tokens.size() - 1));
    }

    public int getPosition()
    {
	return position;
    }

    public void setPosition(int position)
    {
	this.position = position;
    }

    public void setCommand(Command command)
    {
	this.command = command;
    }

    public Command getCommand() throws dbexcpException
    {
	return command;
    }

    /**
     * Runs the statement: the registry gives its definition from the leading keywords, the parser
     * builds the command, then the definition's privilege check, and the executor or the plan
     * prepares and runs the command. A failure undoes the statement; either way the transaction
     * then commits, which releases its locks.
     */
    public Command execute() throws dbexcpException
    {
	CommandDefinition definition = parseDDLfactoryEntries.getDefinition(this);
	if (definition == null)
	    definition = parseDMLfactoryEntries.getDefinition(this);
	if (definition == null)
	    throw new dbexcpException(10019, new Object[] { getToken(position).getStringValue() });
	parseInterface parser = definition.getParser();
	parser.setContext(this);
	parser.parseCommand();
	if (getToken(position).getType() != parseToken.END)
	    throw new dbexcpException(10019, new Object[] { getToken(position).getStringValue() });

	transxnBase transaction = sessionManager.getCurrentSession().getTransaction();
	transaction.beginStatement();
	try
	{
	    PrivilegeCheck check = definition.getPrivilegeCheck();
	    if (check != null)
		check.prepare(this);
	    CommandExecutor executor = definition.createExecutor();
	    if (executor != null)
		executor.process(this);
	    else
	    {
		if (definition instanceof StatementDefinition)
		    ((StatementDefinition) definition).createPlan().prepare(this);
		runCommand();
	    }
	}
	catch (dbexcpException e)
	{
	    recoveryEngine.getInstance().rollbackStatement();
	    throw e;
	}
	finally
	{
	    transaction.endStatement();
	    new transxnCommit().execute();
	}
	return command;
    }

    /** Runs the prepared command and its afterExecute; a RETURN's rows are filled after it. */
    public void runCommand() throws dbexcpException
    {
	command.execute();
	command.afterExecute();
	if (command instanceof ReturnCommand)
	    new ResultRowBuilder().populateRows(this);
    }

    // The query being resolved, what the parser learned of the statement, and the referential rewriter.
    private QuerySpec currentQuery;
    private final StatementInfo statementInfo = new StatementInfo();
    private ReferenceRewriter rewriter;

    /** The query spec being resolved, or null. */
    public QuerySpec getCurrentQuery() throws dbexcpException
    {
	return currentQuery;
    }

    public void setCurrentQuery(QuerySpec query) throws dbexcpException
    {
	currentQuery = query;
    }

    public StatementInfo getStatementInfo() throws dbexcpException
    {
	return statementInfo;
    }

    /** The rewriter of the referential constraints the statement touches. */
    public void setRewriter(ReferenceRewriter rewriter) throws dbexcpException
    {
	this.rewriter = rewriter;
    }
}
