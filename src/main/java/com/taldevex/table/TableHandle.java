package com.taldevex.table;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.transxn.transxnBase;

public class TableHandle
{
    public TableHandle(int arg0) throws dbexcpException
    {
    }

    public void lock(byte arg0, transxnBase arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("TableHandle.lock");
    }
}
