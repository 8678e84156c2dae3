package com.taldevex.ref;

import com.taldevex.command.SqlBlock;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.def.RowDescriptor;

public class SqlStatement
{
    public SqlStatement(RowDescriptor arg0, SqlBlock arg1) throws dbexcpException
    {
    }
}
