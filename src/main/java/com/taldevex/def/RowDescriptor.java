package com.taldevex.def;

import com.taldevex.dbexcp.dbexcpException;

public class RowDescriptor extends RowSetter
{
    public RowDescriptor() throws dbexcpException
    {
    }

    public void setSql(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("RowDescriptor.setSql");
    }
}
