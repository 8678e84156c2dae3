package com.taldevex.dt;

import com.taldevex.dbexcp.dbexcpException;

/**
 * The data type of a value: type id (see utilSQL), precision and scale. The kind tells a literal's
 * type (LITERAL, whose value the type carries) from the type of any other value (VALUE).
 */
public class DataType
{
    public static final int LITERAL = 0, VALUE = 1;

    private final int kind;
    private final int typeId;
    private final int precision;
    private final int scale;

    public DataType(int kind, int typeId, int precision, int scale)
    {
	this.kind = kind;
	this.typeId = typeId;
	this.precision = precision;
	this.scale = scale;
    }

    public int getKind() throws dbexcpException
    {
	return kind;
    }

    public int getPrecision() throws dbexcpException
    {
	return precision;
    }

    public int getTypeId() throws dbexcpException
    {
	return typeId;
    }

    public int getScale() throws dbexcpException
    {
	return scale;
    }
}
