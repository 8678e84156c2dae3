package com.taldevex.def;

import com.taldevex.compile.CompileContext;
import com.taldevex.dbexcp.dbexcpException;

/**
 * Prepares the statement of a compile context and runs its command.
 */
public interface CommandExecutor
{
    void process(CompileContext compileContext) throws dbexcpException;
}
