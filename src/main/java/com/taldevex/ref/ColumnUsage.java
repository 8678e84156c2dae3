package com.taldevex.ref;

import java.util.BitSet;

import com.taldevex.dbexcp.dbexcpException;

/**
 * The columns of a table reference that the statement reads, by column number.
 */
public class ColumnUsage
{
    private final BitSet used = new BitSet();

    public void markUsed(int columnNumber) throws dbexcpException
    {
	used.set(columnNumber);
    }
}
