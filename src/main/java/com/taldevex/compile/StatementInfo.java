package com.taldevex.compile;

import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;

/**
 * What the parser learned of a statement: the column references it made outside its queries
 * (ColumnExpr elements), which a trigger's statements make to its table.
 */
public class StatementInfo
{
    private final collxnVector columnRefs = new collxnVector();

    public collxnVector getColumnRefs() throws dbexcpException
    {
	return columnRefs;
    }
}
