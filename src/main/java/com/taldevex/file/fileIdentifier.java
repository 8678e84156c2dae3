package com.taldevex.file;

import com.taldevex.dbexcp.dbexcpException;

public class fileIdentifier
{
    public fileIdentifier(int arg0) throws dbexcpException
    {
    }

    public int getMapIndex() throws dbexcpException
    {
	throw new UnsupportedOperationException("fileIdentifier.getMapIndex");
    }
}
