package com.taldevex.qexp;

import com.taldevex.collxn.collxnIEnumerator;
import com.taldevex.dbexcp.dbexcpException;

/**
 * A query: a query spec or a query expression.
 */
public abstract class QueryNode
{
    /** The expressions of the query that resolution binds. */
    public abstract collxnIEnumerator getExpressions() throws dbexcpException;
}
