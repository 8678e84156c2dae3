package com.taldevex.syscat;

import java.io.Serializable;
import java.util.HashMap;

/**
 * One change of one catalog table, as logged and undone: an insert (no row before), a delete (no
 * row after) or an update (both). index is the position the row had or gets in its table.
 */
public class catalogChange implements Serializable
{
    private static final long serialVersionUID = 1L;

    final String table;
    final HashMap<String, Object> before;
    final HashMap<String, Object> after;
    int index;

    catalogChange(String table, HashMap<String, Object> before, HashMap<String, Object> after, int index)
    {
	this.table = table;
	this.before = before;
	this.after = after;
	this.index = index;
    }

    /** The change that undoes this one. */
    public catalogChange inverse()
    {
	return new catalogChange(table, after, before, index);
    }
}
