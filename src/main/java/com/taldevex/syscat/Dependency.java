package com.taldevex.syscat;

import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;

public class Dependency
{
    public Dependency() throws dbexcpException
    {
    }

    public collxnVector getRecords(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("Dependency.getRecords");
    }

    public int getDependentSchemaId() throws dbexcpException
    {
	throw new UnsupportedOperationException("Dependency.getDependentSchemaId");
    }

    public int getDependentObjectId() throws dbexcpException
    {
	throw new UnsupportedOperationException("Dependency.getDependentObjectId");
    }

    public int getReferencedSchemaId() throws dbexcpException
    {
	throw new UnsupportedOperationException("Dependency.getReferencedSchemaId");
    }

    public int getReferencedObjectId() throws dbexcpException
    {
	throw new UnsupportedOperationException("Dependency.getReferencedObjectId");
    }

    public int getDependencyType() throws dbexcpException
    {
	throw new UnsupportedOperationException("Dependency.getDependencyType");
    }

    public void setSchemaId(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("Dependency.setSchemaId");
    }

    public void setObjectId(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("Dependency.setObjectId");
    }

    public void delete(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("Dependency.delete");
    }
}
