package com.taldevex.def;

import com.taldevex.collxn.collxnVector;

/**
 * The constrained columns of a table (ColumnDescriptor elements) with their constraint types
 * ("P", "U", "F", "C"), in the same order.
 */
public class ConstraintInfo
{
    private final collxnVector columns = new collxnVector();
    private final collxnVector types = new collxnVector();

    public void add(ColumnDescriptor column, String type)
    {
	columns.addElement(column);
	types.addElement(type);
    }

    public collxnVector getColumns()
    {
	return columns;
    }

    /** Some column references another table ("F"). */
    public boolean hasReferences()
    {
	return types.contains("F");
    }
}
