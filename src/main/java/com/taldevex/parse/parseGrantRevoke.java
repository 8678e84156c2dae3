package com.taldevex.parse;

import com.taldevex.collxn.collxnVector;
import com.taldevex.command.PrivilegeCommand;
import com.taldevex.dbexcp.dbexcpException;

/**
 * Base of the privilege statement parsers: privilege, object and grantee lists. A name list holds
 * one item per comma-separated entry; an item holds its keyword tokens, its names (as
 * SchemaObjectName) and its parenthesised column lists (as lists of tokens), in order.
 */
public abstract class parseGrantRevoke extends parseDDL
{
    /** The privilege list: ALL [PRIVILEGES], or privileges named one by one. */
    public void parsePrivilegeList(PrivilegeCommand command) throws dbexcpException
    {
	command.setExplicitPrivileges(getToken().getType() != parseToken.ALL);
	command.setPrivileges(parseNameList());
    }

    /**
     * The privileges that follow token 134 replace those of the list before it. No token has id
     * 134, so the standard forms take RevokeParser's name-list branch.
     */
    public void parseSettings(PrivilegeCommand command) throws dbexcpException
    {
	command.setPrivileges(parseNameList());
    }

    /** Comma-separated items, each ending at a comma, ON, FROM or anything not part of a name. */
    public collxnVector parseNameList() throws dbexcpException
    {
	collxnVector list = new collxnVector();
	do
	{
	    collxnVector item = new collxnVector();
	    while (true)
	    {
		int type = getToken().getType();
		if (type == parseToken.IDENTIFIER || type == parseToken.QUOTED_IDENTIFIER)
		    item.addElement(parseDDLSchemaObjectName());
		else if (acceptToken(parseToken.LEFT_PAREN))
		{
		    collxnVector columns = new collxnVector();
		    do
			columns.addElement(parseIdentifier());
		    while (acceptToken(parseToken.COMMA));
		    expectToken(parseToken.RIGHT_PAREN);
		    item.addElement(columns);
		}
		// Keyword ids follow the punctuation ids.
		else if (type > parseToken.GREATER_EQUALS && type != parseToken.ON
		    && type != parseToken.FROM)
		    item.addElement(nextToken());
		else
		    break;
	    }
	    if (item.isEmpty())
		raiseError(10019);
	    list.addElement(item);
	}
	while (acceptToken(parseToken.COMMA));
	return list;
    }

    /** FROM and the grantees' name tokens. */
    public collxnVector parseGranteeList() throws dbexcpException
    {
	expectToken(parseToken.FROM);
	collxnVector list = new collxnVector();
	do
	    list.addElement(parseAuthorizationIdentifier().getToken());
	while (acceptToken(parseToken.COMMA));
	return list;
    }
}
