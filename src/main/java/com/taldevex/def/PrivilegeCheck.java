package com.taldevex.def;

import com.taldevex.compile.CompileContext;
import com.taldevex.dbexcp.dbexcpException;

/**
 * The privilege check a statement definition runs after parsing; prepare runs its checks.
 */
public interface PrivilegeCheck
{
    void prepare(CompileContext compileContext) throws dbexcpException;
}
