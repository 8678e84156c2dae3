package com.taldevex.util;

import com.taldevex.dbexcp.dbexcpException;
import java.util.Properties;

public class licenseLoader
{
    public static licenseLoader getInstance() throws dbexcpException
    {
	throw new UnsupportedOperationException("licenseLoader.getInstance");
    }

    public int load(String arg0, String arg1, Properties arg2) throws dbexcpException
    {
	throw new UnsupportedOperationException("licenseLoader.load");
    }
}
