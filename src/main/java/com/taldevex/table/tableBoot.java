package com.taldevex.table;

import com.taldevex.dbexcp.dbexcpException;

public class tableBoot
{
    public static void boot() throws dbexcpException
    {
	throw new UnsupportedOperationException("tableBoot.boot");
    }
}
