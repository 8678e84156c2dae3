package com.taldevex.qexp;

import com.taldevex.collxn.collxnIEnumerator;
import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.def.ColumnDescriptor;
import com.taldevex.def.ColumnList;
import com.taldevex.def.ColumnName;
import com.taldevex.exp.ColumnExpr;
import com.taldevex.exp.ValueExpr;
import com.taldevex.optdirect.QueryPlan;
import com.taldevex.parse.parseToken;
import com.taldevex.ref.TableRef;

/**
 * One SELECT: [DISTINCT] its columns, FROM items, WHERE, GROUP BY and HAVING; the first spec of a
 * query expression also holds the expression's ordering list until resolution moves it up.
 */
public class QuerySpec extends QueryBlock
{
    private final QueryExpr queryExpr;
    private final boolean distinct;
    private collxnVector columns = new collxnVector();
    private final FromClause from = new FromClause();
    private final collxnVector tables = new collxnVector();
    private final ColumnList columnList = new ColumnList();
    private final collxnVector subqueries = new collxnVector();
    private ValueExpr where;
    private GroupByClause groupBy;
    private SelectList selectList;
    private QueryPlan plan;

    public QuerySpec(QueryExpr queryExpr, boolean distinct)
    {
	this.queryExpr = queryExpr;
	this.distinct = distinct;
    }

    public QueryExpr getQueryExpr() throws dbexcpException
    {
	return queryExpr;
    }

    public boolean isDistinct() throws dbexcpException
    {
	return distinct;
    }

    public void addColumn(ValueExpr column)
    {
	columns.addElement(column);
    }

    public int getColumnCount() throws dbexcpException
    {
	return columns.size();
    }

    public ValueExpr getColumn(int index) throws dbexcpException
    {
	return (ValueExpr) columns.elementAt(index);
    }

    /**
     * Replaces each * column by the columns of every FROM table, and each qualifier.* by those of
     * the table of that exposed name, in order and bound; a * that names no table stays, unbound.
     */
    public void expandAsterisks() throws dbexcpException
    {
	collxnVector expanded = new collxnVector();
	for (Object column : columns)
	{
	    int count = expanded.size();
	    if (column instanceof ColumnExpr && ((ColumnExpr) column).getNameToken().getType() == parseToken.ASTERISK)
	    {
		parseToken qualifier = ((ColumnExpr) column).getQualifier();
		for (Object item : from.getItems())
		{
		    TableRef table = ((FromItem) item).getTableRef();
		    if (qualifier != null && !qualifier.getStringValue().equals(table.getExposedName().getStringValue()))
			continue;
		    collxnIEnumerator it = table.getDefinition().getColumns();
		    while (it.hasMoreElements())
		    {
			ColumnDescriptor descriptor = (ColumnDescriptor) it.nextElement();
			ColumnExpr expr = new ColumnExpr(new ColumnName(table.getExposedName(), descriptor.getName().getColumnToken()));
			expr.bind(descriptor, table);
			expanded.addElement(expr);
			columnList.add(expr);
		    }
		}
	    }
	    if (expanded.size() == count)
		expanded.addElement(column);
	}
	columns = expanded;
    }

    /** The select columns: the expressions resolution binds and groups. */
    public collxnIEnumerator getExpressions() throws dbexcpException
    {
	return columns.elements();
    }

    /** The conditions and groupings to bind besides the columns: join conditions, WHERE, GROUP BY, HAVING. */
    public collxnIEnumerator getConditions() throws dbexcpException
    {
	collxnVector conditions = new collxnVector();
	for (Object item : from.getItems())
	{
	    collxnIEnumerator it = ((FromItem) item).getJoinExpressions();
	    while (it.hasMoreElements())
		conditions.addElement(it.nextElement());
	}
	if (where != null)
	    conditions.addElement(where);
	if (groupBy != null)
	{
	    conditions.addAll(java.util.Collections.list(groupBy.elements()));
	    if (groupBy.getHaving() != null)
		conditions.addAll(java.util.Collections.list(groupBy.getHaving().getEntries()));
	}
	return conditions.elements();
    }

    public void addFromItem(FromItem item) throws dbexcpException
    {
	from.getItems().addElement(item);
	tables.addElement(item.getTableRef());
    }

    public FromClause getFromClause() throws dbexcpException
    {
	return from;
    }

    public collxnIEnumerator getFromItems() throws dbexcpException
    {
	return from.getItems().elements();
    }

    /** The tables the spec reads: those of its FROM items, then any resolution adds. */
    public collxnVector getTables() throws dbexcpException
    {
	return tables;
    }

    public void addTable(TableRef table)
    {
	tables.addElement(table);
    }

    public void setWhere(ValueExpr where)
    {
	this.where = where;
    }

    public ColumnList getColumnList() throws dbexcpException
    {
	return columnList;
    }

    /** The query expressions nested in this spec. */
    public collxnIEnumerator getSubqueries() throws dbexcpException
    {
	return subqueries.elements();
    }

    public void addSubquery(QueryExpr query)
    {
	subqueries.addElement(query);
    }

    public GroupByClause getGroupBy() throws dbexcpException
    {
	return groupBy;
    }

    public void setGroupBy(GroupByClause groupBy) throws dbexcpException
    {
	this.groupBy = groupBy;
    }

    public SelectList getSelectList() throws dbexcpException
    {
	return selectList;
    }

    public void setSelectList(SelectList selectList) throws dbexcpException
    {
	this.selectList = selectList;
    }

    public QueryPlan getQueryPlan() throws dbexcpException
    {
	if (plan == null)
	    plan = new QueryPlan(this);
	return plan;
    }
}
