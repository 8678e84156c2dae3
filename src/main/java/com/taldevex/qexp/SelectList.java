package com.taldevex.qexp;

import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.exp.ValueExpr;
import com.taldevex.parse.parseToken;

/**
 * The ordering list of a query (ORDER BY): its items, the token each item starts at, and each
 * item's direction (Boolean.TRUE ascending). Resolution maps the items to the query's columns:
 * the column map gives, for each column, the index of its item (columns without one come after
 * the items); the column order lists the columns in the order the rows are sorted, with any item
 * that is no column of the query itself (a padded list). A distinct list also drops duplicates.
 */
public class SelectList
{
    private final QueryExpr owner;
    private final boolean distinct;
    private collxnVector items = new collxnVector(), tokens = new collxnVector(),
	directions = new collxnVector(), columnMap = new collxnVector(), columnOrder = new collxnVector();
    private boolean padded, orderedByGroup;

    public SelectList(QueryExpr owner, boolean distinct) throws dbexcpException
    {
	this.owner = owner;
	this.distinct = distinct;
    }

    /** Adds an item as parsed. */
    public void addItem(ValueExpr item, parseToken token, boolean ascending)
    {
	items.addElement(item);
	tokens.addElement(token);
	directions.addElement(ascending);
    }

    public boolean isDistinct()
    {
	return distinct;
    }

    public collxnVector getItems() throws dbexcpException
    {
	return items;
    }

    public void setItems(collxnVector items) throws dbexcpException
    {
	this.items = items;
    }

    public collxnVector getTokens() throws dbexcpException
    {
	return tokens;
    }

    public void setItem(ValueExpr item, int index) throws dbexcpException
    {
	items.setElementAt(item, index);
    }

    public collxnVector getDirections() throws dbexcpException
    {
	return directions;
    }

    public void setDirections(collxnVector directions) throws dbexcpException
    {
	this.directions = directions;
    }

    public void setPadded(boolean padded) throws dbexcpException
    {
	this.padded = padded;
    }

    public boolean isPadded()
    {
	return padded;
    }

    public void setOrderedByGroup(boolean orderedByGroup) throws dbexcpException
    {
	this.orderedByGroup = orderedByGroup;
    }

    /** The grouping already sorts the rows in this order. */
    public boolean isOrderedByGroup()
    {
	return orderedByGroup;
    }

    public void setColumnMap(collxnVector columnMap, collxnVector columnOrder) throws dbexcpException
    {
	this.columnMap = columnMap;
	this.columnOrder = columnOrder;
    }

    public collxnVector getColumnMap() throws dbexcpException
    {
	return columnMap;
    }

    public collxnVector getColumnOrder() throws dbexcpException
    {
	return columnOrder;
    }

    /**
     * The expression at a place of the column order: for a column number, its item, or the
     * query column itself when it has no item; an unmatched item stands for itself.
     */
    public ValueExpr lookupItem(Object place) throws dbexcpException
    {
	if (!(place instanceof Integer))
	    return (ValueExpr) place;
	int column = (Integer) place;
	int index = (Integer) columnMap.elementAt(column);
	if (index < items.size())
	    return (ValueExpr) items.elementAt(index);
	return owner.getCurrentSpec().getColumn(column);
    }

    /** Gives every place of the column order a direction: ascending past the items. */
    public void complete() throws dbexcpException
    {
	while (directions.size() < columnOrder.size())
	    directions.addElement(Boolean.TRUE);
    }
}
