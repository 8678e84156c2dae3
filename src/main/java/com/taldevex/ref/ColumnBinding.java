package com.taldevex.ref;

import com.taldevex.def.ColumnDescriptor;

/**
 * What a column reference is bound to: a column of a table reference.
 */
public class ColumnBinding
{
    private final TableRef table;
    private final ColumnDescriptor column;

    public ColumnBinding(TableRef table, ColumnDescriptor column)
    {
	this.table = table;
	this.column = column;
    }

    public TableRef getTableRef()
    {
	return table;
    }

    public ColumnDescriptor getColumn()
    {
	return column;
    }

    /** The column's number (id) in its table. */
    public int getColumnNumber()
    {
	return column.getColumnId();
    }
}
