package com.taldevex.ref;

import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.def.TableDefinition;
import com.taldevex.parse.parseToken;

public class TableRef
{
    public TableDefinition getDefinition() throws dbexcpException
    {
	throw new UnsupportedOperationException("TableRef.getDefinition");
    }

    public parseToken getExposedName() throws dbexcpException
    {
	throw new UnsupportedOperationException("TableRef.getExposedName");
    }

    public parseToken getSchemaName() throws dbexcpException
    {
	throw new UnsupportedOperationException("TableRef.getSchemaName");
    }

    public parseToken getTableName() throws dbexcpException
    {
	throw new UnsupportedOperationException("TableRef.getTableName");
    }

    public ColumnUsage getColumnUsage() throws dbexcpException
    {
	throw new UnsupportedOperationException("TableRef.getColumnUsage");
    }

    public int getSchemaId() throws dbexcpException
    {
	throw new UnsupportedOperationException("TableRef.getSchemaId");
    }

    public void setBeforeTriggers(collxnVector arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("TableRef.setBeforeTriggers");
    }

    public void setAfterTriggers(collxnVector arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("TableRef.setAfterTriggers");
    }
}
