package com.taldevex.syscat;

import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;

public class SchemaGrant
{
    public SchemaGrant() throws dbexcpException
    {
    }

    public void setGranteeId(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SchemaGrant.setGranteeId");
    }

    public void setSchemaId(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SchemaGrant.setSchemaId");
    }

    public void setGrantorId(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SchemaGrant.setGrantorId");
    }

    public boolean find(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SchemaGrant.find");
    }

    public byte getGrantable() throws dbexcpException
    {
	throw new UnsupportedOperationException("SchemaGrant.getGrantable");
    }

    public void setGrantable(byte arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SchemaGrant.setGrantable");
    }

    public void update() throws dbexcpException
    {
	throw new UnsupportedOperationException("SchemaGrant.update");
    }

    public void delete() throws dbexcpException
    {
	throw new UnsupportedOperationException("SchemaGrant.delete");
    }

    public collxnVector query(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SchemaGrant.query");
    }

    public int getGrantorId() throws dbexcpException
    {
	throw new UnsupportedOperationException("SchemaGrant.getGrantorId");
    }

    public int getGranteeId() throws dbexcpException
    {
	throw new UnsupportedOperationException("SchemaGrant.getGranteeId");
    }

    public int getSchemaId() throws dbexcpException
    {
	throw new UnsupportedOperationException("SchemaGrant.getSchemaId");
    }
}
