package com.taldevex.qexp;

import com.taldevex.collxn.collxnIEnumerator;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.def.TableInfo;
import com.taldevex.exp.RowCursor;

public class QueryExpr extends QueryNode
{
    public collxnIEnumerator getQuerySpecs() throws dbexcpException
    {
	throw new UnsupportedOperationException("QueryExpr.getQuerySpecs");
    }

    public void setCurrentIndex(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("QueryExpr.setCurrentIndex");
    }

    public int getQuerySpecCount() throws dbexcpException
    {
	throw new UnsupportedOperationException("QueryExpr.getQuerySpecCount");
    }

    public QuerySpec getQuerySpec(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("QueryExpr.getQuerySpec");
    }

    public RowCursor getRowCursor() throws dbexcpException
    {
	throw new UnsupportedOperationException("QueryExpr.getRowCursor");
    }

    public boolean isSorted() throws dbexcpException
    {
	throw new UnsupportedOperationException("QueryExpr.isSorted");
    }

    public boolean isPipelined() throws dbexcpException
    {
	throw new UnsupportedOperationException("QueryExpr.isPipelined");
    }

    public boolean isExistsSubquery() throws dbexcpException
    {
	throw new UnsupportedOperationException("QueryExpr.isExistsSubquery");
    }

    public QuerySpec getOuterQuery() throws dbexcpException
    {
	throw new UnsupportedOperationException("QueryExpr.getOuterQuery");
    }

    public void setMaterialized(boolean arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("QueryExpr.setMaterialized");
    }

    public boolean isDistinct() throws dbexcpException
    {
	throw new UnsupportedOperationException("QueryExpr.isDistinct");
    }

    public void setSelectList(SelectList arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("QueryExpr.setSelectList");
    }

    public TableInfo getTable() throws dbexcpException
    {
	throw new UnsupportedOperationException("QueryExpr.getTable");
    }

    public collxnIEnumerator getColumns() throws dbexcpException
    {
	throw new UnsupportedOperationException("QueryExpr.getColumns");
    }
}
