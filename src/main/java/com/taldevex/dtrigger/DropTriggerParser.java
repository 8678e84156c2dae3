/*
 * Builds a DropTriggerCommand and registers it as the parsed command. It then fills in the
 * schema-qualified trigger name and the cascade or restrict behaviour, in statement order.
 */
package com.taldevex.dtrigger;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.parse.parseDDL;

public class DropTriggerParser extends parseDDL {

	public void parseCommand() throws dbexcpException {

		DropTriggerCommand dropTriggerCommand = new DropTriggerCommand();
		setCommand(dropTriggerCommand);

		dropTriggerCommand.setObjectName(parseDDLSchemaObjectName());
		dropTriggerCommand.setCascade(parseDropBehavior());
	}
}
