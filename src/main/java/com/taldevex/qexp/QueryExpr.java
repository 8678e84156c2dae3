package com.taldevex.qexp;

import com.taldevex.collxn.collxnIEnumerator;
import com.taldevex.collxn.collxnVector;
import com.taldevex.compile.CompileContext;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.def.ColumnDefinition;
import com.taldevex.def.TableInfo;
import com.taldevex.exp.ColumnExpr;
import com.taldevex.exp.RowCursor;
import com.taldevex.exp.ValueExpr;
import com.taldevex.parse.parseToken;
import com.taldevex.ref.TableRef;

/**
 * A query expression: query specs joined by UNION (distinct unless every UNION is UNION ALL), and
 * the ordering list of the whole, which resolution puts here when there are several specs. A
 * subquery knows the spec it is nested in and whether EXISTS reads it. It keeps the compile
 * context it was parsed in, which resolves it.
 */
public class QueryExpr extends QueryNode
{
    private final CompileContext context;
    private final QuerySpec outer;
    private final collxnVector specs = new collxnVector();
    private boolean distinct, exists, materialized = true;
    private int current;
    private SelectList selectList;
    private RowCursor cursor;
    private collxnVector columns;

    public QueryExpr(CompileContext context, QuerySpec outer)
    {
	this.context = context;
	this.outer = outer;
    }

    public CompileContext getContext()
    {
	return context;
    }

    /** Adds a spec; a UNION without ALL makes the whole distinct. */
    public void addQuerySpec(QuerySpec spec, boolean unionDistinct)
    {
	specs.addElement(spec);
	distinct |= unionDistinct;
    }

    public collxnIEnumerator getQuerySpecs() throws dbexcpException
    {
	return specs.elements();
    }

    public int getQuerySpecCount() throws dbexcpException
    {
	return specs.size();
    }

    public QuerySpec getQuerySpec(int index) throws dbexcpException
    {
	return (QuerySpec) specs.elementAt(index);
    }

    /** Selects the spec that resolution works on. */
    public void setCurrentIndex(int index) throws dbexcpException
    {
	current = index;
    }

    public QuerySpec getCurrentSpec() throws dbexcpException
    {
	return getQuerySpec(current);
    }

    public boolean isDistinct() throws dbexcpException
    {
	return distinct;
    }

    /** The spec this subquery is nested in, or null. */
    public QuerySpec getOuterQuery() throws dbexcpException
    {
	return outer;
    }

    public void setExistsSubquery(boolean exists)
    {
	this.exists = exists;
    }

    public boolean isExistsSubquery() throws dbexcpException
    {
	return exists;
    }

    public void setMaterialized(boolean materialized) throws dbexcpException
    {
	this.materialized = materialized;
    }

    public void setSelectList(SelectList selectList) throws dbexcpException
    {
	this.selectList = selectList;
    }

    public SelectList getSelectList()
    {
	return selectList;
    }

    /** The ordering list of the whole: this expression's, else its first spec's, else null. */
    private SelectList getOrdering() throws dbexcpException
    {
	return selectList != null ? selectList : getQuerySpec(0).getSelectList();
    }

    /** The cursor, when the rows need ordering or lose duplicates; else null. */
    public RowCursor getRowCursor() throws dbexcpException
    {
	if (cursor == null && (getOrdering() != null || distinct || getQuerySpec(0).isDistinct()))
	    cursor = new RowCursor();
	return cursor;
    }

    /** The rows come in order already: sorted, or one spec whose grouping gives the order. */
    public boolean isSorted() throws dbexcpException
    {
	return (cursor != null && cursor.isSorted())
	    || (specs.size() == 1 && getOrdering() != null && getOrdering().isOrderedByGroup());
    }

    /** A subquery without an ordering list hands its rows to the outer query as they come. */
    public boolean isPipelined() throws dbexcpException
    {
	return outer != null && getOrdering() == null;
    }

    /** The ordering list's items. */
    public collxnIEnumerator getExpressions() throws dbexcpException
    {
	return getOrdering() == null ? new collxnVector().elements() : getOrdering().getItems().elements();
    }

    /** The table the first spec reads first; 15009 when the catalog has no such table. */
    public TableInfo getTable() throws dbexcpException
    {
	TableRef table = (TableRef) getQuerySpec(0).getTables().firstElement();
	return new TableInfo(table.getSchemaName(), table.getTableName(), table.getDefinition().getTable().getTableId());
    }

    /**
     * Opens the cursor: its columns are those of the first spec, named by their aliases, a
     * column by its name, any other value by its number.
     */
    public void open() throws dbexcpException
    {
	QuerySpec spec = getQuerySpec(0);
	columns = new collxnVector();
	for (int i = 0; i < spec.getColumnCount(); i++)
	{
	    ValueExpr value = spec.getColumn(i);
	    parseToken name = value.getAlias() != null ? new parseToken(value.getAlias())
		: value instanceof ColumnExpr ? ((ColumnExpr) value).getNameToken() : new parseToken("" + (i + 1));
	    columns.addElement(new ColumnDefinition(name, value.getDataType()));
	}
    }

    /** The cursor's columns (ColumnDefinition elements), opening it first if needed. */
    public collxnIEnumerator getColumns() throws dbexcpException
    {
	if (columns == null)
	    open();
	return columns.elements();
    }
}
