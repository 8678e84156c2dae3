package com.taldevex.def;

import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.syscat.SysColumn;

public class RowSetter
{
    public void setTrigger(SysColumn arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("RowSetter.setTrigger");
    }

    public void setColumns(collxnVector arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("RowSetter.setColumns");
    }
}
