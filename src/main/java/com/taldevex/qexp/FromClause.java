package com.taldevex.qexp;

import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;

public class FromClause
{
    public collxnVector getViewRefs() throws dbexcpException
    {
	throw new UnsupportedOperationException("FromClause.getViewRefs");
    }

    public int getJoinCount() throws dbexcpException
    {
	throw new UnsupportedOperationException("FromClause.getJoinCount");
    }
}
