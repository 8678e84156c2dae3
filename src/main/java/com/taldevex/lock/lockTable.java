package com.taldevex.lock;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.transxn.transxnBase;

public class lockTable
{
    public lockTable() throws dbexcpException
    {
    }

    public static lockTable getInstance() throws dbexcpException
    {
	throw new UnsupportedOperationException("lockTable.getInstance");
    }

    public void lock(transxnBase arg0, LockKey arg1, byte arg2, boolean arg3, boolean arg4) throws dbexcpException
    {
	throw new UnsupportedOperationException("lockTable.lock");
    }
}
