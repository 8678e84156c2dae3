package com.taldevex.parse;

import com.taldevex.compile.CommandDefinition;
import com.taldevex.compile.CompileContext;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.returnf.ReturnStatement;

/**
 * Registry of the DML and query statements: RETURN. Read-only media exclude this class for its
 * data changes; RETURN only reads, so it is not refused there.
 */
public class parseDMLfactoryEntries
{
    /** As parseDDLfactoryEntries.getDefinition, for this class's statements. */
    public static CommandDefinition getDefinition(CompileContext context) throws dbexcpException
    {
	int position = context.getPosition();
	if (context.getToken(position).getType() != parseToken.RETURN)
	    return null;
	context.setPosition(position + 1);
	return new ReturnStatement();
    }
}
