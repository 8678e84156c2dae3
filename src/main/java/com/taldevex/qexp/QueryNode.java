package com.taldevex.qexp;

import com.taldevex.collxn.collxnIEnumerator;
import com.taldevex.dbexcp.dbexcpException;

public class QueryNode
{
    public collxnIEnumerator getExpressions() throws dbexcpException
    {
	throw new UnsupportedOperationException("QueryNode.getExpressions");
    }
}
