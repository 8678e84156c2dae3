/*
 * Builds a DropViewCommand and registers it as the parsed command. It then sets the
 * schema-qualified view name as its target and cascade from the parsed drop behaviour.
 */
package com.taldevex.dview;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.parse.parseDDL;

/**
 * Parse a drop view statement
 *
 */
public class DropViewParser extends parseDDL {

	public void parseCommand() throws dbexcpException {
	
		DropViewCommand dropViewCommand = new DropViewCommand();
		setCommand(dropViewCommand);

		dropViewCommand.setTarget(parseDDLSchemaObjectName());
		dropViewCommand.setCascade(parseDropBehavior());
	}
}
