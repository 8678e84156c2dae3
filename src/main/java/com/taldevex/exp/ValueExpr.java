package com.taldevex.exp;

import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.dt.DataType;

/**
 * An expression giving a value. It may have operands (ExprUtil).
 */
public abstract class ValueExpr extends Expression
{
    /** Evaluates the operands; a subclass adds its own work. */
    public void evaluate() throws dbexcpException
    {
	for (Object operand : getOperandVector())
	    ((ValueExpr) operand).evaluate();
    }

    public abstract DataType getDataType() throws dbexcpException;

    /** The operands, none by default. */
    protected collxnVector getOperandVector() throws dbexcpException
    {
	return new collxnVector();
    }
}
