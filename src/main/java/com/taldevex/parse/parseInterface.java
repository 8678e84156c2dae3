package com.taldevex.parse;

import com.taldevex.compile.CompileContext;
import com.taldevex.dbexcp.dbexcpException;

/**
 * A statement parser: it reads the tokens of its compile context and sets the command there.
 */
public interface parseInterface
{
    void setContext(CompileContext context);

    void parseCommand() throws dbexcpException;
}
