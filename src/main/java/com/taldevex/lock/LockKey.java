package com.taldevex.lock;

import com.taldevex.dbexcp.dbexcpException;

public class LockKey
{
    public LockKey(int arg0) throws dbexcpException
    {
    }
}
