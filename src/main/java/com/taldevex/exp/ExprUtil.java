package com.taldevex.exp;

import com.taldevex.collxn.collxnIEnumerator;
import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.dt.DataType;
import com.taldevex.util.utilSQL;

/**
 * An operator and its operands: a comparison, AND, OR, NOT, arithmetic, or an aggregate function
 * (COUNT, SUM, MIN, MAX, AVG; COUNT(*) has no operand). Also the static helpers that compare
 * expressions and gather aggregates.
 */
public class ExprUtil extends ValueExpr
{
    private final String operator;
    private final boolean aggregate;
    private boolean distinct;
    protected final collxnVector operands = new collxnVector();

    public ExprUtil(String operator, boolean aggregate)
    {
	this.operator = operator;
	this.aggregate = aggregate;
    }

    /** An aggregate over distinct values, e.g. COUNT(DISTINCT a). */
    public void setDistinct(boolean distinct)
    {
	this.distinct = distinct;
    }

    public boolean isDistinct()
    {
	return distinct;
    }

    public void addOperand(ValueExpr operand) throws dbexcpException
    {
	operands.addElement(operand);
    }

    public collxnIEnumerator getOperands() throws dbexcpException
    {
	return operands.elements();
    }

    protected collxnVector getOperandVector()
    {
	return operands;
    }

    /**
     * COUNT and the conditions (EXISTS too) are integers (a condition's truth as 1 or 0); AVG of
     * integers is a double; any other operator has the type of its widest numeric operand
     * (SMALLINT, INTEGER, BIGINT, DECIMAL, DOUBLE: their type ids rise in that order), else of its
     * first operand.
     */
    public DataType getDataType() throws dbexcpException
    {
	if (operands.isEmpty() || operator.equals("COUNT")
	    || " = <> < > <= >= AND OR NOT EXISTS ".contains(" " + operator + " "))
	    return new DataType(DataType.VALUE, utilSQL.INTEGER, 10, 0);
	DataType type = ((ValueExpr) operands.firstElement()).getDataType();
	for (Object operand : operands)
	{
	    DataType other = ((ValueExpr) operand).getDataType();
	    if (utilSQL.isTypeNumeric(type.getTypeId()) && utilSQL.isTypeNumeric(other.getTypeId())
		&& other.getTypeId() > type.getTypeId())
		type = other;
	}
	if (operator.equals("AVG") && type.getTypeId() != utilSQL.DECIMAL)
	    return new DataType(DataType.VALUE, utilSQL.DOUBLE, 15, 0);
	return type;
    }

    /** The first element of the list that matches the expression, or null. */
    public static ValueExpr findMatch(ValueExpr expr, collxnVector list) throws dbexcpException
    {
	for (Object element : list)
	{
	    if (matches(expr, (ValueExpr) element))
		return (ValueExpr) element;
	}
	return null;
    }

    /** The two expressions are the same: equal columns, equal literals, or equal operators over matching operands. */
    public static boolean matches(ValueExpr one, ValueExpr two) throws dbexcpException
    {
	if (one instanceof ColumnExpr || two instanceof ColumnExpr)
	    return one.equals(two);
	if (one instanceof ParamExpr && two instanceof ParamExpr)
	    return ((ParamExpr) one).getText().equals(((ParamExpr) two).getText());
	if (!(one instanceof ExprUtil) || !(two instanceof ExprUtil))
	    return false;
	ExprUtil x = (ExprUtil) one, y = (ExprUtil) two;
	if (!x.operator.equals(y.operator) || x.distinct != y.distinct || x.operands.size() != y.operands.size())
	    return false;
	for (int i = 0; i < x.operands.size(); i++)
	{
	    if (!matches((ValueExpr) x.operands.elementAt(i), (ValueExpr) y.operands.elementAt(i)))
		return false;
	}
	return true;
    }

    /**
     * Gathers the aggregates of an expression and the values its groups are made of.
     * aggregates gets each distinct aggregate, orderItems an OrderItem for each of them;
     * groupItems gets each part outside an aggregate that matches a group column and each column
     * outside an aggregate bound to one of the tables (outer columns are constants here).
     * inAggregate is true below an aggregate.
     */
    public static void collectAggregates(ValueExpr expr, collxnVector aggregates, collxnVector orderItems,
					 collxnVector groupItems, boolean inAggregate,
					 collxnVector groupColumns, collxnVector tables) throws dbexcpException
    {
	if (expr instanceof ExprUtil && ((ExprUtil) expr).aggregate)
	{
	    if (findMatch(expr, aggregates) == null)
	    {
		aggregates.addElement(expr);
		orderItems.addElement(new OrderItem((ExprUtil) expr));
	    }
	    inAggregate = true;
	}
	else if (!inAggregate && findMatch(expr, groupColumns) != null)
	{
	    if (findMatch(expr, groupItems) == null)
		groupItems.addElement(expr);
	    return;
	}
	else if (!inAggregate && expr instanceof ColumnExpr)
	{
	    ColumnExpr column = (ColumnExpr) expr;
	    if (column.getBinding() != null && tables.contains(column.getBinding().getTableRef())
		&& findMatch(expr, groupItems) == null)
		groupItems.addElement(expr);
	    return;
	}
	for (Object operand : expr.getOperandVector())
	    collectAggregates((ValueExpr) operand, aggregates, orderItems, groupItems, inAggregate, groupColumns, tables);
    }
}
