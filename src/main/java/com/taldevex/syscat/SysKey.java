package com.taldevex.syscat;

import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;

public class SysKey
{
    public SysKey() throws dbexcpException
    {
    }

    public void setTableId(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysKey.setTableId");
    }

    public collxnVector select(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysKey.select");
    }

    public int getKeyId() throws dbexcpException
    {
	throw new UnsupportedOperationException("SysKey.getKeyId");
    }

    public int getKeyType() throws dbexcpException
    {
	throw new UnsupportedOperationException("SysKey.getKeyType");
    }

    public String getName() throws dbexcpException
    {
	throw new UnsupportedOperationException("SysKey.getName");
    }

    public void delete() throws dbexcpException
    {
	throw new UnsupportedOperationException("SysKey.delete");
    }
}
