package com.taldevex.syscat;

import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;

public class SysViewDependency
{
    public SysViewDependency() throws dbexcpException
    {
    }

    public void setSchemaId(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysViewDependency.setSchemaId");
    }

    public void setTableId(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysViewDependency.setTableId");
    }

    public collxnVector select(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysViewDependency.select");
    }

    public void remove(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysViewDependency.remove");
    }
}
