package com.taldevex.exp;

import com.taldevex.dbexcp.dbexcpException;

/**
 * The rows of a query expression as its reader gets them; sort() asks for them in the order of
 * the query's ordering list (or all its columns, when duplicates go).
 */
public class RowCursor
{
    private boolean sorted;

    public void sort() throws dbexcpException
    {
	sorted = true;
    }

    public boolean isSorted()
    {
	return sorted;
    }
}
