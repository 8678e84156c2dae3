package com.taldevex.bexp;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.exp.ExprUtil;

/**
 * A condition that its two operands are equal.
 */
public class EqualityPredicate extends ExprUtil
{
    public EqualityPredicate() throws dbexcpException
    {
	super("=", false);
    }
}
