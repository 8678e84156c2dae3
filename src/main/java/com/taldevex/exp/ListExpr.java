package com.taldevex.exp;

import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.dt.DataType;
import com.taldevex.qexp.QueryExpr;

/**
 * A parenthesised list of values, or a parenthesised query (a cursor or a subquery).
 */
public class ListExpr extends ValueExpr
{
    private final collxnVector elements;
    private final QueryExpr query;

    public ListExpr(collxnVector elements)
    {
	this.elements = elements;
	this.query = null;
    }

    public ListExpr(QueryExpr query)
    {
	this.elements = new collxnVector();
	this.query = query;
    }

    /** The query, or null for a list of values. */
    public QueryExpr getQuery() throws dbexcpException
    {
	return query;
    }

    public collxnVector getElements() throws dbexcpException
    {
	return elements;
    }

    protected collxnVector getOperandVector()
    {
	return elements;
    }

    /** Evaluates the values, or opens the query: its cursor gets its columns. */
    public void evaluate() throws dbexcpException
    {
	super.evaluate();
	if (query != null)
	    query.open();
    }

    /** A query's first column type, else the first value's. */
    public DataType getDataType() throws dbexcpException
    {
	if (query != null)
	    return query.getQuerySpec(0).getColumn(0).getDataType();
	return ((ValueExpr) elements.firstElement()).getDataType();
    }
}
