package com.taldevex.def;

import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.exp.ColumnExpr;

/**
 * The column references of a query spec: those written in it and those its joins add.
 */
public class ColumnList
{
    private final collxnVector columns = new collxnVector();

    public void add(ColumnExpr column) throws dbexcpException
    {
	columns.addElement(column);
    }

    public collxnVector getColumns()
    {
	return columns;
    }
}
