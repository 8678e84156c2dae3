package com.taldevex.spmgr;

import com.taldevex.dbexcp.dbexcpException;

public class spaceAllocator
{
    public spaceAllocator() throws dbexcpException
    {
    }
}
