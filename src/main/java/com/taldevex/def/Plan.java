package com.taldevex.def;

import com.taldevex.compile.CompileContext;
import com.taldevex.dbexcp.dbexcpException;

/**
 * Prepares a statement (privileges, resolution, verification) before its command runs.
 */
public interface Plan
{
    void prepare(CompileContext compileContext) throws dbexcpException;
}
