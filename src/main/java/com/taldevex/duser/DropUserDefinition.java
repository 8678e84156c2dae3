package com.taldevex.duser;

import com.taldevex.compile.CommandDefinition;
import com.taldevex.def.PrivilegeCheck;
import com.taldevex.parse.parseInterface;

/**
 * Drop a user.
 *
 */
public class DropUserDefinition
	extends CommandDefinition {

	/**
	 * Returns the privilege check for the DROP USER statement.
	 * @return PrivilegeCheck
	 */
	public PrivilegeCheck getPrivilegeCheck() {
		// Each compile gets a new check object, which requires admin privilege to drop a user.
		return new DropUserPrivilegeCheck();
	}

	/**
	 * Returns the parser for the DROP USER statement.
	 */
	public parseInterface getParser() {
		// Returns a new parser for each DROP USER statement.
		return (new DropUserParser());
	}
}
