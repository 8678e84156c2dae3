package com.taldevex.syscat;

import com.taldevex.collxn.collxnIEnumerator;
import com.taldevex.collxn.collxnVector;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The rows a record class's scan found, walked as a live scan of their catalog table: elements()
 * hands out a row only while it is still in the table, with its fields as they are then, so a row
 * deleted after the scan began (by a nested drop) is not handed out later.
 */
class catalogScan extends collxnVector
{
    private final ArrayList<HashMap<String, Object>> table;

    catalogScan(ArrayList<HashMap<String, Object>> table)
    {
	this.table = table;
    }

    public collxnIEnumerator elements()
    {
	final collxnIEnumerator found = super.elements();
	return new collxnIEnumerator()
	{
	    private CatalogRecord next;

	    public boolean hasMoreElements()
	    {
		while (next == null && found.hasMoreElements())
		{
		    next = (CatalogRecord) found.nextElement();
		    if (!next.reread(table))
			next = null;
		}
		return next != null;
	    }

	    public Object nextElement()
	    {
		hasMoreElements();
		CatalogRecord record = next;
		next = null;
		return record;
	    }

	    public void releaseResources()
	    {
		found.releaseResources();
		next = null;
	    }
	};
    }
}
