package com.taldevex.qexp;

import com.taldevex.collxn.collxnIEnumerator;
import com.taldevex.collxn.collxnVector;
import com.taldevex.command.SqlBlock;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.ref.TableRef;

public class GroupByClause
{
    public GroupByClause(QuerySpec arg0) throws dbexcpException
    {
    }

    public collxnVector getGroupColumns() throws dbexcpException
    {
	throw new UnsupportedOperationException("GroupByClause.getGroupColumns");
    }

    public collxnVector getGroupItems() throws dbexcpException
    {
	throw new UnsupportedOperationException("GroupByClause.getGroupItems");
    }

    public void setGroupItems(collxnVector arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("GroupByClause.setGroupItems");
    }

    public void normalize() throws dbexcpException
    {
	throw new UnsupportedOperationException("GroupByClause.normalize");
    }

    public collxnVector getOrderItems() throws dbexcpException
    {
	throw new UnsupportedOperationException("GroupByClause.getOrderItems");
    }

    public collxnIEnumerator elements() throws dbexcpException
    {
	throw new UnsupportedOperationException("GroupByClause.elements");
    }

    public void setTable(TableRef arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("GroupByClause.setTable");
    }

    public SqlBlock getAggregates() throws dbexcpException
    {
	throw new UnsupportedOperationException("GroupByClause.getAggregates");
    }

    public void setComponents(collxnVector arg0, collxnVector arg1, collxnVector arg2, collxnVector arg3) throws dbexcpException
    {
	throw new UnsupportedOperationException("GroupByClause.setComponents");
    }

    public void setGroupColumns(collxnVector arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("GroupByClause.setGroupColumns");
    }

    public void setDirections(collxnVector arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("GroupByClause.setDirections");
    }
}
