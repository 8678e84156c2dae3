/*
 * Reads and writes the header page's fields at fixed byte offsets through the inherited putInt,
 * getInt, putLong and getLong. Each setter writes into the cached page, and each getter reads the
 * page again, so this class holds no state of its own.
 */
package com.taldevex.dpage;

import com.taldevex.cache.cachePage;
import com.taldevex.dbexcp.dbexcpException;

/** Page 0 of the base file: create state, db version, page size in K, expiration, log position. */
public class headerPage extends cachePage
{
    /**
     * The three ints take four bytes each (0 to 11). The expiration is a long filling bytes 12 to
     * 19, so the log position starts at 20.
     */
    private static final int CREATE_STATE = 0, DB_VERSION = 4, PAGE_SIZE_K = 8, EXPIRATION = 12,
	LOG_POSITION = 20;

    public void setCreateState(int state) throws dbexcpException
    {
	putInt(CREATE_STATE, state);
    }

    public int getCreateState() throws dbexcpException
    {
	return getInt(CREATE_STATE);
    }

    public void setDbVersion(int version) throws dbexcpException
    {
	putInt(DB_VERSION, version);
    }

    public int getDbVersion() throws dbexcpException
    {
	return getInt(DB_VERSION);
    }

    public void setPageSizeInK(int sizeInK) throws dbexcpException
    {
	putInt(PAGE_SIZE_K, sizeInK);
    }

    public int getPageSizeInK() throws dbexcpException
    {
	return getInt(PAGE_SIZE_K);
    }

    public void setExpiration(long time) throws dbexcpException
    {
	putLong(EXPIRATION, time);
    }

    public long getExpiration() throws dbexcpException
    {
	return getLong(EXPIRATION);
    }

    public void setLogPosition(long position) throws dbexcpException
    {
	putLong(LOG_POSITION, position);
    }

    public long getLogPosition() throws dbexcpException
    {
	return getLong(LOG_POSITION);
    }
}
