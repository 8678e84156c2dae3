package com.taldevex.def;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.exp.ColumnExpr;

public class ColumnList
{
    public void add(ColumnExpr arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnList.add");
    }
}
