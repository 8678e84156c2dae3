package com.taldevex.def;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.parse.parseToken;

/**
 * A column name as written: an optional qualifier (table or correlation name) and the name.
 */
public class ColumnName
{
    private final parseToken qualifier;
    private final parseToken column;

    public ColumnName(parseToken qualifier, parseToken column) throws dbexcpException
    {
	this.qualifier = qualifier;
	this.column = column;
    }

    public parseToken getColumnToken()
    {
	return column;
    }

    public parseToken getQualifier()
    {
	return qualifier;
    }
}
