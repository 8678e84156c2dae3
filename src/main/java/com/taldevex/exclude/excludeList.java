package com.taldevex.exclude;

import com.taldevex.dbexcp.dbexcpException;

public class excludeList
{
    public static excludeList getExcludeList() throws dbexcpException
    {
	throw new UnsupportedOperationException("excludeList.getExcludeList");
    }

    public boolean isClassExcluded(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("excludeList.isClassExcluded");
    }

    public void excludeClass(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("excludeList.excludeClass");
    }
}
