package com.taldevex.qexp;

import com.taldevex.collxn.collxnIEnumerator;
import com.taldevex.collxn.collxnVector;
import com.taldevex.command.SqlBlock;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.exp.ExprUtil;
import com.taldevex.exp.ValueExpr;
import com.taldevex.ref.TableRef;

/**
 * The grouping of a query spec: the GROUP BY expressions as written, the HAVING condition, and
 * what resolution makes of them: the group columns (in the order the groups are sorted, with
 * their directions), the group items (the values of the select list taken from the groups, each
 * one a group column), the aggregates and their order items, and the table a lone simple
 * aggregate is read from.
 */
public class GroupByClause
{
    private final collxnVector written = new collxnVector();
    private SqlBlock having;
    private collxnVector aggregates, groupItems, groupColumns, orderItems, directions;
    private TableRef table;

    public GroupByClause(QuerySpec query) throws dbexcpException
    {
    }

    public void addExpression(ValueExpr expr)
    {
	written.addElement(expr);
    }

    /** The GROUP BY expressions as written. */
    public collxnIEnumerator elements() throws dbexcpException
    {
	return written.elements();
    }

    public void setHaving(ValueExpr condition) throws dbexcpException
    {
	having = new SqlBlock();
	having.addEntry(condition);
    }

    /** The HAVING condition as a block of one entry, or null. */
    public SqlBlock getHaving() throws dbexcpException
    {
	return having;
    }

    public void setComponents(collxnVector aggregates, collxnVector groupItems, collxnVector groupColumns,
			      collxnVector orderItems) throws dbexcpException
    {
	this.aggregates = aggregates;
	this.groupItems = groupItems;
	this.groupColumns = groupColumns;
	this.orderItems = orderItems;
    }

    public collxnVector getGroupColumns() throws dbexcpException
    {
	return groupColumns;
    }

    public void setGroupColumns(collxnVector columns) throws dbexcpException
    {
	groupColumns = columns;
    }

    public collxnVector getGroupItems() throws dbexcpException
    {
	return groupItems;
    }

    public void setGroupItems(collxnVector items) throws dbexcpException
    {
	groupItems = items;
    }

    public collxnVector getOrderItems() throws dbexcpException
    {
	return orderItems;
    }

    public void setDirections(collxnVector directions) throws dbexcpException
    {
	this.directions = directions;
    }

    public void setTable(TableRef table) throws dbexcpException
    {
	this.table = table;
    }

    /** Drops each group column that repeats one before it. */
    public void normalize() throws dbexcpException
    {
	collxnVector kept = new collxnVector();
	for (Object column : groupColumns)
	{
	    if (ExprUtil.findMatch((ValueExpr) column, kept) == null)
		kept.addElement(column);
	}
	groupColumns = kept;
    }
}
