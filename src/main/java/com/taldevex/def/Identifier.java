package com.taldevex.def;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.parse.parseToken;

public class Identifier
{
    public Identifier() throws dbexcpException
    {
    }

    public void setName(parseToken arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("Identifier.setName");
    }
}
