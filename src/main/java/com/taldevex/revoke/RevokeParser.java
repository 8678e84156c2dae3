package com.taldevex.revoke;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.parse.parseGrantRevoke;
import com.taldevex.parse.parseSavePoint;
import com.taldevex.parse.parseToken;

/**
 * The REVOKE statement parser. This RevokeParser class parses the
 * revoke statement rules.
 */
public class RevokeParser extends parseGrantRevoke
{

	public RevokeParser()
	{
	}


	/**
   	 * Parses a revoke statement and registers the created RevokeCommand object
   	 * @throws   dbexcpException   DB exception with specific message
   	 */
    public void parseCommand() throws dbexcpException
    {

        // This first command gets the privilege list parsed through parsePrivilegeList; it is
        // replaced if token 134 does not follow.
        RevokeCommand command = new RevokeCommand();
        // The optional leading clause must be parsed before the position is saved, so the retry
        // below does not read it again.
        command.setGrantOptionFor(parseGrantOptionFor());

        // Saved before the privilege list so the list can be parsed a second time as a plain name
        // list.
        parseSavePoint tempPos = savePosition();
        parsePrivilegeList(command);

        // When token 134 follows the privilege list, parseSettings reads the rest of it; the
        // current token must then be ON, otherwise error 10019 reports the token text.
        if (acceptToken(134))
        {
            parseSettings(command);
            if (getToken().getType() != parseToken.ON)
            {
                Object[] args = { getTokenText() };
                throw new dbexcpException(10019,args);
            }
        }
        else
        {
            // back off to the position saved before the privilege list
            // and parse it again

            restorePosition(tempPos);
            // The replacement command keeps only grantOptionFor; anything parsePrivilegeList set
            // on the first command is discarded.
            boolean grantOptionFor = command.isGrantOptionFor();

            command = new RevokeCommand();
            command.setGrantOptionFor(grantOptionFor);
            command.setExplicitPrivileges( true);
            command.setPrivileges(parseNameList());

        }

        // Both branches end before ON, which must follow; the objects and then the grantees
        // are parsed after it.
        expectToken(parseToken.ON);
 	    command.setObjects(parseNameList());
        command.setGrantees(parseGranteeList());

        // RESTRICT turns off cascade, which makes RevokeCommand throw instead of
        // cascading to dependent grants and views; CASCADE is optional and leaves it on.
        if (acceptToken(parseToken.RESTRICT))
        {
            command.setCascade(false);
        }
        else
        {
            acceptToken(parseToken.CASCADE);
            command.setCascade(true);
        }

  	    // The command is registered only after the whole statement parsed, so a failed parse
  	    // leaves no command set.
  	    setCommand(command);

    }


    /**
     * method to parse grant option clause
     * @return boolean whether the grant option clause was parsed
     * @throws   dbexcpException   DB exception with specific message
     */
    private boolean parseGrantOptionFor() throws dbexcpException
    {
        // GRANT or ADMIN must be followed by OPTION and FOR; a missing token raises an
        // error instead of returning false.
        if (acceptToken(parseToken.GRANT))
        {
            expectToken(parseToken.OPTION);
            expectToken(parseToken.FOR);
            return true;
        }
        else if (acceptToken(parseToken.ADMIN))
        {
            expectToken(parseToken.OPTION);
            expectToken(parseToken.FOR);
            return true;
        }
        // Neither leading token was found, so nothing was consumed and the statement is parsed
        // from its start.
        return false;
    }

} // end class
