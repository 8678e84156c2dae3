package com.taldevex.parse;

import com.taldevex.dbexcp.dbexcpException;

public class parseToken
{
    public parseToken() throws dbexcpException
    {
    }

    public parseToken(String arg0) throws dbexcpException
    {
    }

    public void setStringValue(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("parseToken.setStringValue");
    }

    public String getStringValue()
    {
	throw new UnsupportedOperationException("parseToken.getStringValue");
    }

    public int getPosition() throws dbexcpException
    {
	throw new UnsupportedOperationException("parseToken.getPosition");
    }
}
