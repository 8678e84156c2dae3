package com.taldevex.bexp;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.exp.ValueExpr;

public class EqualityPredicate
{
    public EqualityPredicate() throws dbexcpException
    {
    }

    public void addOperand(ValueExpr arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("EqualityPredicate.addOperand");
    }
}
