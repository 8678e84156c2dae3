package com.taldevex.qexp;

import com.taldevex.collxn.collxnIEnumerator;
import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.exp.ValueExpr;
import com.taldevex.ref.TableRef;

/**
 * A table of a FROM clause and how it joins the tables before it in its join chain (its visible
 * tables): the join type, NATURAL, the USING columns (ColumnExpr elements) and the join
 * conditions (the ON condition and the equalities NATURAL and USING add).
 */
public class FromItem
{
    /** Join types: none (the first table of a chain), INNER and LEFT (outer, type 4 to the resolver). */
    public static final int NONE = 0, INNER = 1, LEFT = 4;

    private final TableRef table;
    private final int joinType;
    private final boolean natural;
    private final collxnVector visibleTables;
    private final collxnVector usingColumns;
    private final collxnVector joinConditions = new collxnVector();
    private collxnVector referencedTables;

    public FromItem(TableRef table, int joinType, boolean natural, collxnVector visibleTables, collxnVector usingColumns)
    {
	this.table = table;
	this.joinType = joinType;
	this.natural = natural;
	this.visibleTables = visibleTables;
	this.usingColumns = usingColumns;
    }

    public TableRef getTableRef() throws dbexcpException
    {
	return table;
    }

    public int getJoinType() throws dbexcpException
    {
	return joinType;
    }

    public boolean isNatural() throws dbexcpException
    {
	return natural;
    }

    /** The USING columns, or null without a USING clause. */
    public collxnVector getUsingColumns() throws dbexcpException
    {
	return usingColumns;
    }

    public collxnIEnumerator enumerateUsingColumns() throws dbexcpException
    {
	return usingColumns.elements();
    }

    public collxnVector getVisibleTables() throws dbexcpException
    {
	return visibleTables;
    }

    /** Adds a join condition: the ON condition, or an equality NATURAL or USING implies. */
    public void addJoinCondition(ValueExpr condition) throws dbexcpException
    {
	joinConditions.addElement(condition);
    }

    public collxnIEnumerator getJoinExpressions() throws dbexcpException
    {
	return joinConditions.elements();
    }

    /** The visible tables the join conditions of an outer join read. */
    public void setReferencedTables(collxnVector tables) throws dbexcpException
    {
	referencedTables = tables;
    }
}
