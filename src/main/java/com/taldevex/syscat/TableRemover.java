package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.def.PlanCache;

/**
 * Removes a stored table: its catalog row and what is cached for it.
 */
public class TableRemover
{
    private final SysTable table;

    public TableRemover(SysTable table) throws dbexcpException
    {
	this.table = table;
    }

    public void remove() throws dbexcpException
    {
	table.delete();
	PlanCache.getInstance().invalidate(table.getSchemaId(), table.getTableId());
    }
}
