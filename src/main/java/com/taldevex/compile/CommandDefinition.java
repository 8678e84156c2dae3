package com.taldevex.compile;

import com.taldevex.def.CommandExecutor;
import com.taldevex.def.PrivilegeCheck;
import com.taldevex.parse.parseInterface;

public abstract class CommandDefinition
{
    public CommandDefinition()
    {
    }

    public parseInterface getParser()
    {
	throw new UnsupportedOperationException("CommandDefinition.getParser");
    }

    public CommandExecutor createExecutor()
    {
	throw new UnsupportedOperationException("CommandDefinition.createExecutor");
    }

    public PrivilegeCheck getPrivilegeCheck()
    {
	throw new UnsupportedOperationException("CommandDefinition.getPrivilegeCheck");
    }
}
