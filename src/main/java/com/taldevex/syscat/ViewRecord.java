package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

/**
 * A view: a SysTable row of type SysTable.VIEW, its id seen as an object id.
 */
public class ViewRecord extends SysTable
{
    public ViewRecord() throws dbexcpException
    {
    }

    public int getObjectId() throws dbexcpException
    {
	return getTableId();
    }

    public String getName() throws dbexcpException
    {
	return getTableName();
    }
}
