package com.taldevex.session;

import com.taldevex.dbexcp.dbexcpException;

public class Session
{
    public int getUserId() throws dbexcpException
    {
	throw new UnsupportedOperationException("Session.getUserId");
    }

    public int getRoleId() throws dbexcpException
    {
	throw new UnsupportedOperationException("Session.getRoleId");
    }

    public String getUserName() throws dbexcpException
    {
	throw new UnsupportedOperationException("Session.getUserName");
    }

    public String getCatalogName() throws dbexcpException
    {
	throw new UnsupportedOperationException("Session.getCatalogName");
    }

    public void addWarning(dbexcpException arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("Session.addWarning");
    }
}
