package com.taldevex.dt;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.util.utilSQL;

/**
 * The type of an integer literal, carrying its value.
 */
public class IntegerType extends DataType
{
    private final int value;

    public IntegerType(int value)
    {
	super(LITERAL, utilSQL.INTEGER, 10, 0);
	this.value = value;
    }

    public int getIntValue() throws dbexcpException
    {
	return value;
    }
}
