package com.taldevex.exp;

import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.dt.DataType;
import com.taldevex.qexp.QueryExpr;

/**
 * A parenthesised query: a cursor or a subquery.
 */
public class ListExpr extends ValueExpr
{
    private final QueryExpr query;

    public ListExpr(QueryExpr query)
    {
	this.query = query;
    }

    public QueryExpr getQuery() throws dbexcpException
    {
	return query;
    }

    /** The values listed besides the query: none. */
    public collxnVector getElements() throws dbexcpException
    {
	return getOperandVector();
    }

    /** Opens the query: its cursor gets its columns. */
    public void evaluate() throws dbexcpException
    {
	query.open();
    }

    /** The type of the query's first column. */
    public DataType getDataType() throws dbexcpException
    {
	return query.getQuerySpec(0).getColumn(0).getDataType();
    }
}
