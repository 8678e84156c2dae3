package com.taldevex.api;

import com.taldevex.dbexcp.dbexcpException;

public class CatalogState
{
    public static CatalogState getInstance() throws dbexcpException
    {
	throw new UnsupportedOperationException("CatalogState.getInstance");
    }

    public void setChanged(boolean arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("CatalogState.setChanged");
    }
}
