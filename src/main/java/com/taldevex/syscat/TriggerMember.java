package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

public class TriggerMember
{
    public void delete() throws dbexcpException
    {
	throw new UnsupportedOperationException("TriggerMember.delete");
    }
}
