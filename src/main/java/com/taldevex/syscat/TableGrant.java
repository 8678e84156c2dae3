package com.taldevex.syscat;

import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;

public class TableGrant
{
    public TableGrant() throws dbexcpException
    {
    }

    public void setSchemaId(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("TableGrant.setSchemaId");
    }

    public void setTableId(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("TableGrant.setTableId");
    }

    public void setPrivilegeType(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("TableGrant.setPrivilegeType");
    }

    public void setGranteeId(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("TableGrant.setGranteeId");
    }

    public void setGrantorId(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("TableGrant.setGrantorId");
    }

    public boolean find(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("TableGrant.find");
    }

    public byte getGrantable() throws dbexcpException
    {
	throw new UnsupportedOperationException("TableGrant.getGrantable");
    }

    public void setGrantable(byte arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("TableGrant.setGrantable");
    }

    public void update() throws dbexcpException
    {
	throw new UnsupportedOperationException("TableGrant.update");
    }

    public void delete() throws dbexcpException
    {
	throw new UnsupportedOperationException("TableGrant.delete");
    }

    public collxnVector query(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("TableGrant.query");
    }

    public int getGrantorId() throws dbexcpException
    {
	throw new UnsupportedOperationException("TableGrant.getGrantorId");
    }

    public int getGranteeId() throws dbexcpException
    {
	throw new UnsupportedOperationException("TableGrant.getGranteeId");
    }

    public int getSchemaId() throws dbexcpException
    {
	throw new UnsupportedOperationException("TableGrant.getSchemaId");
    }

    public int getTableId() throws dbexcpException
    {
	throw new UnsupportedOperationException("TableGrant.getTableId");
    }

    public String getPrivilegeType() throws dbexcpException
    {
	throw new UnsupportedOperationException("TableGrant.getPrivilegeType");
    }
}
