package com.taldevex.def;

import java.util.HashMap;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.session.sessionManager;

/**
 * The current database's cache of table definitions, kept by schema id and table id.
 */
public class definitionCache
{
    private final HashMap<Long, Object> entries = new HashMap<Long, Object>();

    public static definitionCache getInstance() throws dbexcpException
    {
	return sessionManager.getCurrentDatabase().getDefCache();
    }

    private static Long key(int schemaId, int objectId)
    {
	return ((long) schemaId << 32) | (objectId & 0xffffffffL);
    }

    public synchronized Object get(int schemaId, int objectId)
    {
	return entries.get(key(schemaId, objectId));
    }

    public synchronized void put(int schemaId, int objectId, Object definition)
    {
	entries.put(key(schemaId, objectId), definition);
    }

    /** Forgets what is cached for the object, after it changed or went. */
    public synchronized void invalidate(int schemaId, int objectId) throws dbexcpException
    {
	entries.remove(key(schemaId, objectId));
    }
}
