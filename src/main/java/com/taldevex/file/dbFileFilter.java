package com.taldevex.file;

import com.taldevex.dbexcp.dbexcpException;

public class dbFileFilter implements java.io.FilenameFilter
{
    public boolean accept(java.io.File dir, String name)
    {
	throw new UnsupportedOperationException();
    }

    public dbFileFilter(String arg0) throws dbexcpException
    {
    }
}
