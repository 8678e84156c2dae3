/*
 * Wraps one page's bytes in a ByteBuffer read and written at absolute offsets; each put marks the
 * page dirty so the cache writes it back, and pinCount counts the callers holding it.
 */
package com.taldevex.cache;

import com.taldevex.dbexcp.dbexcpException;
import java.nio.ByteBuffer;

/** A page held by the cache. Its fields live in its bytes; a setter marks it to be written. */
public class cachePage
{
    int fileId;
    int pageNo;
    /**
     * Raised by the cache on each fetch; unpin lowers it but never below zero.
     */
    int pinCount;
    boolean dirty;
    private ByteBuffer data;

    void init(int fileId, int pageNo, byte[] bytes)
    {
	this.fileId = fileId;
	this.pageNo = pageNo;
	// ByteBuffer.wrap does not copy, so getBytes returns the same array the puts change and file
	// reads fill.
	this.data = ByteBuffer.wrap(bytes);
    }

    byte[] getBytes()
    {
	return data.array();
    }

    public void unpin() throws dbexcpException
    {
	if (pinCount > 0)
	    pinCount--;
    }

    protected int getSize()
    {
	return data.capacity();
    }

    /**
     * Offsets are absolute byte positions in ByteBuffer's default big-endian order; an offset past
     * the capacity throws IndexOutOfBoundsException.
     */
    protected int getInt(int offset)
    {
	return data.getInt(offset);
    }

    protected void putInt(int offset, int value)
    {
	data.putInt(offset, value);
	dirty = true;
    }

    protected long getLong(int offset)
    {
	return data.getLong(offset);
    }

    protected void putLong(int offset, long value)
    {
	data.putLong(offset, value);
	dirty = true;
    }

    protected void getBytes(int offset, byte[] to, int start, int length)
    {
	System.arraycopy(data.array(), offset, to, start, length);
    }

    protected void putBytes(int offset, byte[] from, int start, int length)
    {
	System.arraycopy(from, start, data.array(), offset, length);
	dirty = true;
    }
}
