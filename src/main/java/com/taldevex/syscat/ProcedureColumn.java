package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

public class ProcedureColumn
{
    public void delete() throws dbexcpException
    {
	throw new UnsupportedOperationException("ProcedureColumn.delete");
    }
}
