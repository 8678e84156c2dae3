package com.taldevex.exp;

import com.taldevex.collxn.collxnIEnumerator;
import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;

public class ExprUtil extends ValueExpr
{
    public static ValueExpr findMatch(ValueExpr arg0, collxnVector arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("ExprUtil.findMatch");
    }

    public static boolean matches(ValueExpr arg0, ValueExpr arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("ExprUtil.matches");
    }

    public static void collectAggregates(ValueExpr arg0, collxnVector arg1, collxnVector arg2, collxnVector arg3, boolean arg4, collxnVector arg5, collxnVector arg6) throws dbexcpException
    {
	throw new UnsupportedOperationException("ExprUtil.collectAggregates");
    }

    public collxnIEnumerator getOperands() throws dbexcpException
    {
	throw new UnsupportedOperationException("ExprUtil.getOperands");
    }
}
