package com.taldevex.qexp;

import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.exp.ValueExpr;

public class SelectList
{
    public SelectList(QueryExpr arg0, boolean arg1) throws dbexcpException
    {
    }

    public collxnVector getItems() throws dbexcpException
    {
	throw new UnsupportedOperationException("SelectList.getItems");
    }

    public collxnVector getTokens() throws dbexcpException
    {
	throw new UnsupportedOperationException("SelectList.getTokens");
    }

    public void setItem(ValueExpr arg0, int arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("SelectList.setItem");
    }

    public void setPadded(boolean arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SelectList.setPadded");
    }

    public void setColumnMap(collxnVector arg0, collxnVector arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("SelectList.setColumnMap");
    }

    public collxnVector getColumnMap() throws dbexcpException
    {
	throw new UnsupportedOperationException("SelectList.getColumnMap");
    }

    public collxnVector getColumnOrder() throws dbexcpException
    {
	throw new UnsupportedOperationException("SelectList.getColumnOrder");
    }

    public ValueExpr lookupItem(Object arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SelectList.lookupItem");
    }

    public collxnVector getDirections() throws dbexcpException
    {
	throw new UnsupportedOperationException("SelectList.getDirections");
    }

    public void setDirections(collxnVector arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SelectList.setDirections");
    }

    public void setOrderedByGroup(boolean arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SelectList.setOrderedByGroup");
    }

    public void setItems(collxnVector arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SelectList.setItems");
    }

    public void complete() throws dbexcpException
    {
	throw new UnsupportedOperationException("SelectList.complete");
    }
}
