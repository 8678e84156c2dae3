package com.taldevex.file;

import com.taldevex.dbexcp.dbexcpException;

/** Accepts the file names that begin with a prefix. */
public class dbFileFilter implements java.io.FilenameFilter
{
    private final String prefix;

    public dbFileFilter(String prefix) throws dbexcpException
    {
	this.prefix = prefix;
    }

    public boolean accept(java.io.File dir, String name)
    {
	return name.startsWith(prefix);
    }
}
