package com.taldevex.dview;

import com.taldevex.compile.CommandDefinition;
import com.taldevex.def.PrivilegeCheck;
import com.taldevex.parse.parseInterface;

public class DropViewDefinition extends CommandDefinition {

	/**
	 * @return the privilege check for the DROP VIEW statement
	 */
	public PrivilegeCheck getPrivilegeCheck() {

		// The executor also serves as the privilege check, verifying the right to drop the named
		// view.
		return (new DropViewExecutor());
	}

	public parseInterface getParser() {

		return (new DropViewParser());
	}

}
