package com.taldevex.parse;

import com.taldevex.command.SqlBlock;
import com.taldevex.compile.CompileContext;
import com.taldevex.dbexcp.dbexcpException;

public class parseSQLRunStmts
{
    public parseSQLRunStmts(CompileContext arg0, SqlBlock arg1) throws dbexcpException
    {
    }
}
