package com.taldevex.def;

import com.taldevex.dbexcp.dbexcpException;

/**
 * The cache of prepared plans, kept by the schema id and object id they depend on.
 */
public class PlanCache extends definitionCache
{
    private static PlanCache instance;

    private PlanCache() throws dbexcpException
    {
    }

    public static synchronized PlanCache getInstance() throws dbexcpException
    {
	if (instance == null)
	    instance = new PlanCache();
	return instance;
    }
}
