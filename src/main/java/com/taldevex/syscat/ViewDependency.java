package com.taldevex.syscat;

import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;

public class ViewDependency
{
    public ViewDependency() throws dbexcpException
    {
    }

    public collxnVector query(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("ViewDependency.query");
    }

    public int getViewSchemaId() throws dbexcpException
    {
	throw new UnsupportedOperationException("ViewDependency.getViewSchemaId");
    }

    public int getViewId() throws dbexcpException
    {
	throw new UnsupportedOperationException("ViewDependency.getViewId");
    }

    public int getBaseSchemaId() throws dbexcpException
    {
	throw new UnsupportedOperationException("ViewDependency.getBaseSchemaId");
    }

    public int getBaseTableId() throws dbexcpException
    {
	throw new UnsupportedOperationException("ViewDependency.getBaseTableId");
    }

    public int getBaseColumnId() throws dbexcpException
    {
	throw new UnsupportedOperationException("ViewDependency.getBaseColumnId");
    }
}
