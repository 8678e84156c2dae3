package com.taldevex.compile;

import com.taldevex.def.CommandExecutor;
import com.taldevex.def.PrivilegeCheck;
import com.taldevex.parse.parseInterface;

/**
 * A statement kind: its parser, and optionally a privilege check and an executor.
 */
public abstract class CommandDefinition
{
    public abstract parseInterface getParser();

    /** The executor that prepares and runs the command; null runs the command as parsed. */
    public CommandExecutor createExecutor()
    {
	return null;
    }

    /** The check run right after parsing; null when the statement has none. */
    public PrivilegeCheck getPrivilegeCheck()
    {
	return null;
    }
}
