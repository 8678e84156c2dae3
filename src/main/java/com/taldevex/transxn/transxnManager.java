package com.taldevex.transxn;

import com.taldevex.dbexcp.dbexcpException;

public class transxnManager
{
    public transxnManager() throws dbexcpException
    {
    }

    public void startTransaction() throws dbexcpException
    {
	throw new UnsupportedOperationException("transxnManager.startTransaction");
    }

    public transxnXAManager getXAManager() throws dbexcpException
    {
	throw new UnsupportedOperationException("transxnManager.getXAManager");
    }
}
