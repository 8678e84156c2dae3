/*
 * Pairs a result column's name token with its data type; both fields are final, so a definition
 * never changes after construction.
 */
package com.taldevex.def;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.dt.DataType;
import com.taldevex.parse.parseToken;

/**
 * A column of a result: its name and data type.
 */
public class ColumnDefinition
{
    private final parseToken name;
    private final DataType type;

    public ColumnDefinition(parseToken name, DataType type)
    {
	this.name = name;
	this.type = type;
    }

    public parseToken getName() throws dbexcpException
    {
	return name;
    }

    public DataType getDataType() throws dbexcpException
    {
	return type;
    }
}
