package com.taldevex.syscat;

import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;

public class SysRefTable
{
    public SysRefTable() throws dbexcpException
    {
    }

    public collxnVector select(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysRefTable.select");
    }

    public collxnVector getReferences(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysRefTable.getReferences");
    }

    public int getSchemaId() throws dbexcpException
    {
	throw new UnsupportedOperationException("SysRefTable.getSchemaId");
    }

    public int getTableId() throws dbexcpException
    {
	throw new UnsupportedOperationException("SysRefTable.getTableId");
    }

    public int getKeyId() throws dbexcpException
    {
	throw new UnsupportedOperationException("SysRefTable.getKeyId");
    }

    public int getColumnId() throws dbexcpException
    {
	throw new UnsupportedOperationException("SysRefTable.getColumnId");
    }

    public int getRefTableId() throws dbexcpException
    {
	throw new UnsupportedOperationException("SysRefTable.getRefTableId");
    }

    public int getRefKeyId() throws dbexcpException
    {
	throw new UnsupportedOperationException("SysRefTable.getRefKeyId");
    }

    public void delete() throws dbexcpException
    {
	throw new UnsupportedOperationException("SysRefTable.delete");
    }
}
