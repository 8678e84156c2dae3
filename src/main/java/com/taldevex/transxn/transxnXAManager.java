package com.taldevex.transxn;

import com.taldevex.dbexcp.dbexcpException;

public class transxnXAManager
{
    public Object getTxnList() throws dbexcpException
    {
	throw new UnsupportedOperationException("transxnXAManager.getTxnList");
    }
}
