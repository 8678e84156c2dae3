package com.taldevex.command;

import com.taldevex.collxn.collxnIEnumerator;
import com.taldevex.dbexcp.dbexcpException;

public class SqlBlock
{
    public SqlBlock() throws dbexcpException
    {
    }

    public collxnIEnumerator getEntries() throws dbexcpException
    {
	throw new UnsupportedOperationException("SqlBlock.getEntries");
    }
}
