package com.taldevex.qexp;

import com.taldevex.collxn.collxnIEnumerator;
import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.def.ColumnList;
import com.taldevex.exp.ValueExpr;
import com.taldevex.optdirect.QueryPlan;

public class QuerySpec extends QueryBlock
{
    public int getColumnCount() throws dbexcpException
    {
	throw new UnsupportedOperationException("QuerySpec.getColumnCount");
    }

    public QueryPlan getQueryPlan() throws dbexcpException
    {
	throw new UnsupportedOperationException("QuerySpec.getQueryPlan");
    }

    public collxnIEnumerator getSubqueries() throws dbexcpException
    {
	throw new UnsupportedOperationException("QuerySpec.getSubqueries");
    }

    public ColumnList getColumnList() throws dbexcpException
    {
	throw new UnsupportedOperationException("QuerySpec.getColumnList");
    }

    public FromClause getFromClause() throws dbexcpException
    {
	throw new UnsupportedOperationException("QuerySpec.getFromClause");
    }

    public collxnIEnumerator getFromItems() throws dbexcpException
    {
	throw new UnsupportedOperationException("QuerySpec.getFromItems");
    }

    public SelectList getSelectList() throws dbexcpException
    {
	throw new UnsupportedOperationException("QuerySpec.getSelectList");
    }

    public void setSelectList(SelectList arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("QuerySpec.setSelectList");
    }

    public GroupByClause getGroupBy() throws dbexcpException
    {
	throw new UnsupportedOperationException("QuerySpec.getGroupBy");
    }

    public void setGroupBy(GroupByClause arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("QuerySpec.setGroupBy");
    }

    public collxnIEnumerator getExpressions() throws dbexcpException
    {
	throw new UnsupportedOperationException("QuerySpec.getExpressions");
    }

    public collxnVector getTables() throws dbexcpException
    {
	throw new UnsupportedOperationException("QuerySpec.getTables");
    }

    public ValueExpr getColumn(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("QuerySpec.getColumn");
    }

    public boolean isDistinct() throws dbexcpException
    {
	throw new UnsupportedOperationException("QuerySpec.isDistinct");
    }

    public QueryExpr getQueryExpr() throws dbexcpException
    {
	throw new UnsupportedOperationException("QuerySpec.getQueryExpr");
    }
}
