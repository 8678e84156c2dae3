package com.taldevex.parse;

import com.taldevex.compile.CommandDefinition;
import com.taldevex.compile.CompileContext;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.dtable.DropTableDefinition;
import com.taldevex.dtrigger.DropTriggerDefinition;
import com.taldevex.duser.DropUserDefinition;
import com.taldevex.dview.DropViewDefinition;
import com.taldevex.exclude.excludeList;
import com.taldevex.revoke.RevokeStatement;

/**
 * Registry of the DDL statements: DROP TABLE, DROP VIEW, DROP TRIGGER, DROP USER and REVOKE.
 */
public class parseDDLfactoryEntries
{
    /**
     * The definition of the statement whose leading keywords are at the context's position, which
     * is moved past them; null when none matches or this class is excluded (read-only media).
     */
    public static CommandDefinition getDefinition(CompileContext context) throws dbexcpException
    {
	if (excludeList.getExcludeList().isClassExcluded("parseDDLfactoryEntries"))
	    return null;
	int position = context.getPosition();
	int first = context.getToken(position).getType();
	if (first == parseToken.REVOKE)
	{
	    context.setPosition(position + 1);
	    return new RevokeStatement();
	}
	if (first != parseToken.DROP)
	    return null;
	CommandDefinition definition;
	switch (context.getToken(position + 1).getType())
	{
	case parseToken.TABLE:
	    definition = new DropTableDefinition();
	    break;
	case parseToken.VIEW:
	    definition = new DropViewDefinition();
	    break;
	case parseToken.TRIGGER:
	    definition = new DropTriggerDefinition();
	    break;
	case parseToken.USER:
	    definition = new DropUserDefinition();
	    break;
	default:
	    return null;
	}
	context.setPosition(position + 2);
	return definition;
    }
}
