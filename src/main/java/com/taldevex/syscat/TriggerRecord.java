package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

public class TriggerRecord
{
    public void checkDrop() throws dbexcpException
    {
	throw new UnsupportedOperationException("TriggerRecord.checkDrop");
    }

    public int getSchemaId() throws dbexcpException
    {
	throw new UnsupportedOperationException("TriggerRecord.getSchemaId");
    }

    public int getTriggerId() throws dbexcpException
    {
	throw new UnsupportedOperationException("TriggerRecord.getTriggerId");
    }

    public void delete() throws dbexcpException
    {
	throw new UnsupportedOperationException("TriggerRecord.delete");
    }
}
