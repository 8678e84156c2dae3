package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

public class UserRecord
{
    public int getUserId() throws dbexcpException
    {
	throw new UnsupportedOperationException("UserRecord.getUserId");
    }

    public void delete() throws dbexcpException
    {
	throw new UnsupportedOperationException("UserRecord.delete");
    }
}
