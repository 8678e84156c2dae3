package com.taldevex.collxn;

import java.util.Vector;

/**
 * The engine's growable list. Its elements() enumerates a snapshot, so a caller may change the
 * list while it walks it.
 */
public class collxnVector extends Vector<Object>
{
    public collxnVector()
    {
    }

    public collxnVector(int initialCapacity)
    {
	super(initialCapacity);
    }

    public collxnIEnumerator elements()
    {
	final Object[] items = toArray();
	return new collxnIEnumerator()
	{
	    private int next = 0;

	    public boolean hasMoreElements()
	    {
		return next < items.length;
	    }

	    public Object nextElement()
	    {
		return items[next++];
	    }

	    public void releaseResources()
	    {
		next = items.length;
	    }
	};
    }

    public collxnVector copy()
    {
	collxnVector copy = new collxnVector(size());
	copy.addAll(this);
	return copy;
    }
}
