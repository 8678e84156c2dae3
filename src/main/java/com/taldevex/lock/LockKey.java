package com.taldevex.lock;

import com.taldevex.dbexcp.dbexcpException;

/**
 * What a lock is on: a table's storage id (a temporary table's negated table id).
 */
public class LockKey
{
    private final int id;

    public LockKey(int id) throws dbexcpException
    {
	this.id = id;
    }

    public boolean equals(Object other)
    {
	return other instanceof LockKey && ((LockKey) other).id == id;
    }

    public int hashCode()
    {
	return id;
    }

    public String toString()
    {
	return Integer.toString(id);
    }
}
