package com.taldevex.transxn;

import com.taldevex.dbexcp.dbexcpException;

public class transxnBase
{
    public void setStmtBeginLSN() throws dbexcpException
    {
	throw new UnsupportedOperationException("transxnBase.setStmtBeginLSN");
    }
}
