package com.taldevex.qexp;

import com.taldevex.collxn.collxnIEnumerator;
import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.ref.SqlStatement;

public class QueryBlock extends QueryNode
{
    public collxnIEnumerator getExpressions() throws dbexcpException
    {
	throw new UnsupportedOperationException("QueryBlock.getExpressions");
    }

    public void addStatement(SqlStatement arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("QueryBlock.addStatement");
    }

    public void setReferenceRules(collxnVector arg0, collxnVector arg1, collxnVector arg2) throws dbexcpException
    {
	throw new UnsupportedOperationException("QueryBlock.setReferenceRules");
    }

    public void setBeforeTriggers(collxnVector arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("QueryBlock.setBeforeTriggers");
    }

    public void setAfterTriggers(collxnVector arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("QueryBlock.setAfterTriggers");
    }
}
