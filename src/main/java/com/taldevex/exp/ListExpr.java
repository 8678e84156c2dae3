package com.taldevex.exp;

import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.qexp.QueryExpr;

public class ListExpr extends ValueExpr
{
    public QueryExpr getQuery() throws dbexcpException
    {
	throw new UnsupportedOperationException("ListExpr.getQuery");
    }

    public collxnVector getElements() throws dbexcpException
    {
	throw new UnsupportedOperationException("ListExpr.getElements");
    }
}
