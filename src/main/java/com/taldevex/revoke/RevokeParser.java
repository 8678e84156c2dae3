package com.taldevex.revoke;

import com.taldevex.command.Command;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.parse.parseGrantRevoke;
import com.taldevex.parse.parseSavePoint;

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
        command.setCascade(parseGrantOptionFor());

        // Saved before the privilege list so the list can be parsed a second time as a plain name
        // list.
        parseSavePoint tempPos = savePosition();
        parsePrivilegeList(command);

        // When token 134 follows the privilege list, parseSettings reads the rest of it; the
        // current token must then be token 84, otherwise error 10019 reports the token text.
        if (acceptToken(134))
        {
            parseSettings(command);
            if (getToken().getType() != 84)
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
            // The replacement command keeps only the cascade flag; anything parsePrivilegeList set
            // on the first command is discarded.
            boolean cascade = command.isCascade();

            command = new RevokeCommand();
            command.setCascade(cascade);
            command.setExplicitPrivileges( true);
            command.setPrivileges(parseNameList());

        }

        // Both branches end before token 84, which must follow; the objects and then the grantees
        // are parsed after it.
        expectToken(84);
 	    command.setObjects(parseNameList());
        command.setGrantees(parseGranteeList());

        // Token 161 turns off checkPrivileges, which makes RevokeCommand throw instead of
        // cascading to dependent grants and views; token 24 is optional and leaves it on.
        if (acceptToken(161))
        {
            command.setCheckPrivileges(false);
        }
        else
        {
            acceptToken(24);
            command.setCheckPrivileges(true);
        }

  	    // The command is registered only after the whole statement parsed, so a failed parse
  	    // leaves no command set.
  	    setCommand((Command) command);

    }


    /**
     * method to parse grant option clause
     * @return boolean whether the grant option clause was parsed
     * @throws   dbexcpException   DB exception with specific message
     */
    private boolean parseGrantOptionFor() throws dbexcpException
    {
        // Token 89 or token 289 must be followed by tokens 137 and 82; a missing token raises an
        // error instead of returning false.
        if (acceptToken(89))
        {
            expectToken(137);
            expectToken(82);
            return true;
        }
        else if (acceptToken(289))
        {
            expectToken(137);
            expectToken(82);
            return true;
        }
        // Neither leading token was found, so nothing was consumed and the statement is parsed
        // from its start.
        return false;
    }

} // end class
