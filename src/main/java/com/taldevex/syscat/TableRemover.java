package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

public class TableRemover
{
    public TableRemover(SysTable arg0) throws dbexcpException
    {
    }

    public void remove() throws dbexcpException
    {
	throw new UnsupportedOperationException("TableRemover.remove");
    }
}
