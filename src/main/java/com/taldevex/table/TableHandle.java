package com.taldevex.table;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.lock.LockKey;
import com.taldevex.lock.lockTable;
import com.taldevex.transxn.transxnBase;

/**
 * A table's storage, seen by its storage id; locking it locks that id in the lock table.
 */
public class TableHandle
{
    private final int storageId;

    public TableHandle(int storageId) throws dbexcpException
    {
	this.storageId = storageId;
    }

    /** Locks the table for txn until it commits. */
    public void lock(byte mode, transxnBase txn) throws dbexcpException
    {
	lockTable.getInstance().lock(txn, new LockKey(storageId), mode, true, false);
    }
}
