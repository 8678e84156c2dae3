package com.taldevex.dbga;

import com.taldevex.dbexcp.dbexcpException;

/** Database settings: the defaults and system properties. */
public class dbgaDatabaseIniProps
{
    public int getIntValue(String key)
    {
	return Integer.parseInt(dbgaMain.getValue(key));
    }

    public String getStrValue(String key) throws dbexcpException
    {
	return dbgaMain.getValue(key);
    }
}
