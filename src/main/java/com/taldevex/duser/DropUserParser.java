/*
 * Builds a DropUserCommand and registers it as the parsed command. It then sets the user from the
 * parsed authorization identifier and cascade from the parsed drop behaviour.
 */
package com.taldevex.duser;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.parse.parseDDL;

public class DropUserParser extends parseDDL {

	public void parseCommand() throws dbexcpException {
	
		DropUserCommand dropUserCommand = new DropUserCommand();
		setCommand(dropUserCommand);

		dropUserCommand.setUserRef(parseAuthorizationIdentifier());
		dropUserCommand.setCascade(parseDropBehavior());
	}
}
