package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

public class TriggerReference
{
    public void delete() throws dbexcpException
    {
	throw new UnsupportedOperationException("TriggerReference.delete");
    }
}
