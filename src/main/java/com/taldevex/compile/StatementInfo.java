package com.taldevex.compile;

import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;

public class StatementInfo
{
    public collxnVector getColumnRefs() throws dbexcpException
    {
	throw new UnsupportedOperationException("StatementInfo.getColumnRefs");
    }
}
