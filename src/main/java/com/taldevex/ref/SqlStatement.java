package com.taldevex.ref;

import com.taldevex.command.SqlBlock;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.def.RowDescriptor;

/**
 * A trigger attached to a statement: the trigger's row (columns and SQL) and its parsed statements.
 */
public class SqlStatement
{
    private final RowDescriptor row;
    private final SqlBlock block;

    public SqlStatement(RowDescriptor row, SqlBlock block) throws dbexcpException
    {
	this.row = row;
	this.block = block;
    }
}
