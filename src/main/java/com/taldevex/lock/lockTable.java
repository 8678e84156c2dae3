package com.taldevex.lock;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.session.sessionManager;
import com.taldevex.transxn.transxnBase;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The locks of one open database: per key, the transactions holding it and their modes. Mode
 * EXCLUSIVE conflicts with every lock of another transaction; lower modes are shared and
 * compatible with each other. Locks are held until their transaction commits.
 */
public class lockTable
{
    public static final byte EXCLUSIVE = 6;

    private final HashMap<LockKey, HashMap<transxnBase, Byte>> locks =
	new HashMap<LockKey, HashMap<transxnBase, Byte>>();

    public lockTable() throws dbexcpException
    {
    }

    /** The lock table of the current database. */
    public static lockTable getInstance() throws dbexcpException
    {
	return sessionManager.getCurrentDatabase().getLockManager();
    }

    /**
     * Grants txn the lock on key in mode, or refuses it with 25040 (key, mode) when another
     * transaction holds a conflicting lock. This table never waits: a conflict is refused at once,
     * whatever wait says. With commitDuration the lock is kept until txn commits; without it the
     * call only checks that the lock could be had.
     */
    public synchronized void lock(transxnBase txn, LockKey key, byte mode, boolean commitDuration, boolean wait)
	throws dbexcpException
    {
	HashMap<transxnBase, Byte> holders = locks.get(key);
	if (holders != null)
	{
	    for (Map.Entry<transxnBase, Byte> holder : holders.entrySet())
	    {
		if (holder.getKey() != txn && (mode >= EXCLUSIVE || holder.getValue() >= EXCLUSIVE))
		    throw new dbexcpException(25040, new Object[] { key, mode });
	    }
	}
	if (!commitDuration)
	    return;
	if (holders == null)
	{
	    holders = new HashMap<transxnBase, Byte>();
	    locks.put(key, holders);
	}
	Byte held = holders.get(txn);
	if (held == null || held < mode)
	    holders.put(txn, mode);
    }

    /** Releases every lock txn holds (at commit). */
    public synchronized void releaseAll(transxnBase txn)
    {
	for (Iterator<HashMap<transxnBase, Byte>> it = locks.values().iterator(); it.hasNext();)
	{
	    HashMap<transxnBase, Byte> holders = it.next();
	    holders.remove(txn);
	    if (holders.isEmpty())
		it.remove();
	}
    }
}
