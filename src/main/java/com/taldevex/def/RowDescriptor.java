package com.taldevex.def;

import com.taldevex.dbexcp.dbexcpException;

/**
 * A trigger's row with the trigger's SQL text.
 */
public class RowDescriptor extends RowSetter
{
    private String sql;

    public void setSql(String sql) throws dbexcpException
    {
	this.sql = sql;
    }
}
