package com.taldevex.syscat;

import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;

public class ColumnGrant
{
    public ColumnGrant() throws dbexcpException
    {
    }

    public void setSchemaId(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnGrant.setSchemaId");
    }

    public void setTableId(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnGrant.setTableId");
    }

    public void setColumnId(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnGrant.setColumnId");
    }

    public void setPrivilegeType(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnGrant.setPrivilegeType");
    }

    public void setGranteeId(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnGrant.setGranteeId");
    }

    public void setGrantorId(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnGrant.setGrantorId");
    }

    public boolean find(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnGrant.find");
    }

    public byte getGrantable() throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnGrant.getGrantable");
    }

    public void setGrantable(byte arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnGrant.setGrantable");
    }

    public void update() throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnGrant.update");
    }

    public void delete() throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnGrant.delete");
    }

    public collxnVector query(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnGrant.query");
    }

    public int getGrantorId() throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnGrant.getGrantorId");
    }

    public int getGranteeId() throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnGrant.getGranteeId");
    }

    public int getSchemaId() throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnGrant.getSchemaId");
    }

    public int getTableId() throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnGrant.getTableId");
    }

    public int getColumnId() throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnGrant.getColumnId");
    }

    public String getPrivilegeType() throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnGrant.getPrivilegeType");
    }
}
