package com.taldevex.def;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.parse.parseToken;

public class TableInfo
{
    public parseToken getSchemaName() throws dbexcpException
    {
	throw new UnsupportedOperationException("TableInfo.getSchemaName");
    }

    public parseToken getTableName() throws dbexcpException
    {
	throw new UnsupportedOperationException("TableInfo.getTableName");
    }

    public int getObjectId() throws dbexcpException
    {
	throw new UnsupportedOperationException("TableInfo.getObjectId");
    }
}
