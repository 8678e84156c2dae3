package com.taldevex.syscat;

import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;

public class SysSynonymDependency
{
    public SysSynonymDependency() throws dbexcpException
    {
    }

    public void setSchemaId(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysSynonymDependency.setSchemaId");
    }

    public void setTableId(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysSynonymDependency.setTableId");
    }

    public collxnVector select(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysSynonymDependency.select");
    }

    public void remove(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysSynonymDependency.remove");
    }
}
