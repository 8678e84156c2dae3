package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

/**
 * The columns of a table or view (the SysColumn rows) keyed by the object id alone.
 */
public class ColumnEntry extends CatalogRecord
{
    public ColumnEntry() throws dbexcpException
    {
	super(SysColumn.TABLE, "tableId");
    }

    public void setObjectId(int tableId) throws dbexcpException
    {
	set("tableId", tableId);
    }
}
