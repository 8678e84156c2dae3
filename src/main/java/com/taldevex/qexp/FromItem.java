package com.taldevex.qexp;

import com.taldevex.bexp.EqualityPredicate;
import com.taldevex.collxn.collxnIEnumerator;
import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.ref.TableRef;

public class FromItem
{
    public collxnVector getUsingColumns() throws dbexcpException
    {
	throw new UnsupportedOperationException("FromItem.getUsingColumns");
    }

    public boolean isNatural() throws dbexcpException
    {
	throw new UnsupportedOperationException("FromItem.isNatural");
    }

    public TableRef getTableRef() throws dbexcpException
    {
	throw new UnsupportedOperationException("FromItem.getTableRef");
    }

    public collxnIEnumerator enumerateUsingColumns() throws dbexcpException
    {
	throw new UnsupportedOperationException("FromItem.enumerateUsingColumns");
    }

    public collxnVector getVisibleTables() throws dbexcpException
    {
	throw new UnsupportedOperationException("FromItem.getVisibleTables");
    }

    public void addJoinCondition(EqualityPredicate arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("FromItem.addJoinCondition");
    }

    public int getJoinType() throws dbexcpException
    {
	throw new UnsupportedOperationException("FromItem.getJoinType");
    }

    public collxnIEnumerator getJoinExpressions() throws dbexcpException
    {
	throw new UnsupportedOperationException("FromItem.getJoinExpressions");
    }

    public void setReferencedTables(collxnVector arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("FromItem.setReferencedTables");
    }
}
