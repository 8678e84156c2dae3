/*
 * Registers the DROP TRIGGER parser; each getParser call returns a new DropTriggerParser.
 */
package com.taldevex.dtrigger;

import com.taldevex.compile.CommandDefinition;
import com.taldevex.parse.parseInterface;

public class DropTriggerDefinition extends CommandDefinition {

	public parseInterface getParser() {
		return (new DropTriggerParser());
	}

}
