package com.taldevex.def;

import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.syscat.SysColumn;

/**
 * A trigger's row as a statement fires it: the trigger and the names of the columns it lists.
 */
public class RowSetter
{
    private SysColumn trigger;
    private collxnVector columns;

    public void setTrigger(SysColumn trigger) throws dbexcpException
    {
	this.trigger = trigger;
    }

    public void setColumns(collxnVector columns) throws dbexcpException
    {
	this.columns = columns;
    }
}
