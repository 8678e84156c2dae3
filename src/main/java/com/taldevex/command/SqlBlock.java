package com.taldevex.command;

import com.taldevex.collxn.collxnIEnumerator;
import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;

/**
 * A block of parsed entries: the statements of a trigger, or a group's HAVING condition.
 */
public class SqlBlock
{
    private final collxnVector entries = new collxnVector();

    public void addEntry(Object entry)
    {
	entries.addElement(entry);
    }

    public collxnIEnumerator getEntries() throws dbexcpException
    {
	return entries.elements();
    }
}
