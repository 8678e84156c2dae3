package com.taldevex.optdirect;

import com.taldevex.compile.CompileContext;
import com.taldevex.dbexcp.dbexcpException;

public class QueryPlan
{
    public void prepare(CompileContext arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("QueryPlan.prepare");
    }
}
