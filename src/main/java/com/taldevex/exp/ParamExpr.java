package com.taldevex.exp;

import com.taldevex.dt.DataType;

/**
 * A literal value; its type (an IntegerType for an integer) carries the value.
 */
public class ParamExpr extends ValueExpr
{
    private final DataType type;
    private final String text;

    public ParamExpr(DataType type, String text)
    {
	this.type = type;
	this.text = text;
    }

    public DataType getDataType()
    {
	return type;
    }

    /** The literal as written. */
    public String getText()
    {
	return text;
    }
}
