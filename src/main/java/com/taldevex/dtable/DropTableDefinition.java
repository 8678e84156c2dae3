/*
 * Binds the DROP TABLE command to its parts: each call creates a fresh DropTableParser for parsing
 * or DropTableExecutor for running.
 */
package com.taldevex.dtable;

import com.taldevex.compile.CommandDefinition;
import com.taldevex.def.CommandExecutor;
import com.taldevex.parse.parseInterface;

public class DropTableDefinition extends CommandDefinition
{
    public CommandExecutor createExecutor()
    {
        return new DropTableExecutor();
    }

    public parseInterface getParser()
    {
        return new DropTableParser();
    }
}
