package com.taldevex.def;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.parse.parseToken;

/**
 * A plain (unqualified) name, such as a schema name.
 */
public class Identifier
{
    private parseToken name;

    public void setName(parseToken name) throws dbexcpException
    {
	this.name = name;
    }

    public parseToken getName()
    {
	return name;
    }
}
