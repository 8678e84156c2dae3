package com.taldevex.file;

import com.taldevex.dbexcp.dbexcpException;

/** A file id; its entry in the file id map is its map index. */
public class fileIdentifier
{
    private final int fileId;

    public fileIdentifier(int fileId) throws dbexcpException
    {
	this.fileId = fileId;
    }

    public int getMapIndex() throws dbexcpException
    {
	return fileId;
    }
}
