package com.taldevex.btree;

import com.taldevex.dbexcp.dbexcpException;

public class btreeBoot
{
    public static void boot() throws dbexcpException
    {
	throw new UnsupportedOperationException("btreeBoot.boot");
    }
}
