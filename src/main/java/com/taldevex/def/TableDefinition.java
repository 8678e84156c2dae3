package com.taldevex.def;

import com.taldevex.collxn.collxnIEnumerator;
import com.taldevex.dbexcp.dbexcpException;

public class TableDefinition
{
    public collxnIEnumerator getColumns() throws dbexcpException
    {
	throw new UnsupportedOperationException("TableDefinition.getColumns");
    }

    public int getCatalogId() throws dbexcpException
    {
	throw new UnsupportedOperationException("TableDefinition.getCatalogId");
    }

    public int getSchemaId() throws dbexcpException
    {
	throw new UnsupportedOperationException("TableDefinition.getSchemaId");
    }

    public ConstraintInfo getConstraints() throws dbexcpException
    {
	throw new UnsupportedOperationException("TableDefinition.getConstraints");
    }

    public ColumnDescriptor getColumn(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("TableDefinition.getColumn");
    }
}
