package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

public class ViewRecord
{
    public int getSchemaId() throws dbexcpException
    {
	throw new UnsupportedOperationException("ViewRecord.getSchemaId");
    }

    public int getObjectId() throws dbexcpException
    {
	throw new UnsupportedOperationException("ViewRecord.getObjectId");
    }

    public String getName() throws dbexcpException
    {
	throw new UnsupportedOperationException("ViewRecord.getName");
    }

    public void delete() throws dbexcpException
    {
	throw new UnsupportedOperationException("ViewRecord.delete");
    }
}
