package com.taldevex.dindex;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.syscat.SysCatalog;
import com.taldevex.syscat.SysKey;

/**
 * Drops the index of a table's key.
 */
public class DropIndexCommand
{
    /** Removes the key row of the table's key, which holds its index; a missing key is ignored. */
    public static void dropIndex(int tableId, int keyId) throws dbexcpException
    {
	SysKey key = SysCatalog.getKey(tableId, keyId);
	if (key != null)
	    key.delete();
    }
}
