package com.taldevex.api;

import com.taldevex.dbexcp.dbexcpException;

/**
 * Records that a statement changed the catalog (privileges read before then may be stale).
 */
public class CatalogState
{
    private static final CatalogState instance = new CatalogState();

    private boolean changed;

    public static CatalogState getInstance() throws dbexcpException
    {
	return instance;
    }

    public void setChanged(boolean changed) throws dbexcpException
    {
	this.changed = changed;
    }
}
