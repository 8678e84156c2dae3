package com.taldevex.syscat;

import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;

public class RoutineGrant
{
    public RoutineGrant() throws dbexcpException
    {
    }

    public void setSchemaId(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("RoutineGrant.setSchemaId");
    }

    public void setRoutineId(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("RoutineGrant.setRoutineId");
    }

    public void setPrivilegeType(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("RoutineGrant.setPrivilegeType");
    }

    public void setGranteeId(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("RoutineGrant.setGranteeId");
    }

    public void setGrantorId(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("RoutineGrant.setGrantorId");
    }

    public boolean find(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("RoutineGrant.find");
    }

    public byte getGrantable() throws dbexcpException
    {
	throw new UnsupportedOperationException("RoutineGrant.getGrantable");
    }

    public void setGrantable(byte arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("RoutineGrant.setGrantable");
    }

    public void update() throws dbexcpException
    {
	throw new UnsupportedOperationException("RoutineGrant.update");
    }

    public void delete() throws dbexcpException
    {
	throw new UnsupportedOperationException("RoutineGrant.delete");
    }

    public collxnVector query(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("RoutineGrant.query");
    }

    public int getGrantorId() throws dbexcpException
    {
	throw new UnsupportedOperationException("RoutineGrant.getGrantorId");
    }

    public int getGranteeId() throws dbexcpException
    {
	throw new UnsupportedOperationException("RoutineGrant.getGranteeId");
    }

    public int getSchemaId() throws dbexcpException
    {
	throw new UnsupportedOperationException("RoutineGrant.getSchemaId");
    }

    public int getRoutineId() throws dbexcpException
    {
	throw new UnsupportedOperationException("RoutineGrant.getRoutineId");
    }

    public String getPrivilegeType() throws dbexcpException
    {
	throw new UnsupportedOperationException("RoutineGrant.getPrivilegeType");
    }
}
