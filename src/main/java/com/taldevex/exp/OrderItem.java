package com.taldevex.exp;

import com.taldevex.dbexcp.dbexcpException;

/**
 * An aggregate of a grouped query, as its group step computes it.
 */
public class OrderItem
{
    private final ExprUtil aggregate;
    private boolean duplicate;

    public OrderItem(ExprUtil aggregate)
    {
	this.aggregate = aggregate;
    }

    /** The column the aggregate is over, or null when it is over no single column. */
    public ColumnExpr getColumn() throws dbexcpException
    {
	if (aggregate.operands.size() == 1 && aggregate.operands.firstElement() instanceof ColumnExpr)
	    return (ColumnExpr) aggregate.operands.firstElement();
	return null;
    }

    /** The aggregate is over a group column, so the group key gives it. */
    public void markDuplicate() throws dbexcpException
    {
	duplicate = true;
    }

    /** COUNT(*), or an aggregate over a single column without DISTINCT: a table can give it alone. */
    public boolean isSimpleAggregate() throws dbexcpException
    {
	return !aggregate.isDistinct() && (aggregate.operands.isEmpty() || getColumn() != null);
    }
}
