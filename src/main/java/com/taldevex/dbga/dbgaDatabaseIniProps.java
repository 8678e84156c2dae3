package com.taldevex.dbga;

import com.taldevex.dbexcp.dbexcpException;

public class dbgaDatabaseIniProps
{
    public int getIntValue(String arg0)
    {
	throw new UnsupportedOperationException("dbgaDatabaseIniProps.getIntValue");
    }

    public String getStrValue(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("dbgaDatabaseIniProps.getStrValue");
    }
}
