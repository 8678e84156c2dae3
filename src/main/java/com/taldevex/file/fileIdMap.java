package com.taldevex.file;

import com.taldevex.dbexcp.dbexcpException;

public class fileIdMap
{
    public fileIdMap() throws dbexcpException
    {
    }

    public void setRecovering(boolean arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("fileIdMap.setRecovering");
    }

    public void reload() throws dbexcpException
    {
	throw new UnsupportedOperationException("fileIdMap.reload");
    }

    public void write() throws dbexcpException
    {
	throw new UnsupportedOperationException("fileIdMap.write");
    }

    public int getPageSizeInK(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("fileIdMap.getPageSizeInK");
    }

    public void setDefaultPageSizeInK(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("fileIdMap.setDefaultPageSizeInK");
    }

    public void loadOptions(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("fileIdMap.loadOptions");
    }
}
