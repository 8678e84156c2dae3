package com.taldevex.exp;

import com.taldevex.dbexcp.dbexcpException;

public class OrderItem
{
    public ColumnExpr getColumn() throws dbexcpException
    {
	throw new UnsupportedOperationException("OrderItem.getColumn");
    }

    public void markDuplicate() throws dbexcpException
    {
	throw new UnsupportedOperationException("OrderItem.markDuplicate");
    }

    public boolean isSimpleAggregate() throws dbexcpException
    {
	throw new UnsupportedOperationException("OrderItem.isSimpleAggregate");
    }
}
