package com.taldevex.def;

import com.taldevex.dbexcp.dbexcpException;

public class PlanCache
{
    public static PlanCache getInstance() throws dbexcpException
    {
	throw new UnsupportedOperationException("PlanCache.getInstance");
    }

    public void invalidate(int arg0, int arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("PlanCache.invalidate");
    }
}
