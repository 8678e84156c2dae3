package com.taldevex.exp;

import com.taldevex.dbexcp.dbexcpException;

/**
 * Any expression of a statement; a select item may carry an alias (AS name).
 */
public class Expression
{
    private String alias;

    public String getAlias() throws dbexcpException
    {
	return alias;
    }

    public void setAlias(String alias)
    {
	this.alias = alias;
    }
}
