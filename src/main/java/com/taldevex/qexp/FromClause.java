package com.taldevex.qexp;

import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.ref.TableRef;
import com.taldevex.syscat.SysTable;

/**
 * The FROM clause of a query spec: its items in order.
 */
public class FromClause
{
    private final collxnVector items = new collxnVector();

    public collxnVector getItems()
    {
	return items;
    }

    /** The references to views. */
    public collxnVector getViewRefs() throws dbexcpException
    {
	collxnVector views = new collxnVector();
	for (Object item : items)
	{
	    TableRef table = ((FromItem) item).getTableRef();
	    if (table.getDefinition().getTable().getTableType() == SysTable.VIEW)
		views.addElement(table);
	}
	return views;
    }

    /** The number of items joined to the one before them by JOIN. */
    public int getJoinCount() throws dbexcpException
    {
	int count = 0;
	for (Object item : items)
	{
	    if (((FromItem) item).getJoinType() != FromItem.NONE)
		count++;
	}
	return count;
    }
}
