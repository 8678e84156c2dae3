package com.taldevex.command;

import com.taldevex.bexp.EqualityPredicate;
import com.taldevex.collxn.collxnIEnumerator;
import com.taldevex.collxn.collxnVector;
import com.taldevex.compile.CompileContext;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.def.TableDefinition;
import com.taldevex.def.ColumnDescriptor;
import com.taldevex.def.ColumnName;
import com.taldevex.def.ConstraintInfo;
import com.taldevex.def.CommandBase;
import com.taldevex.def.ColumnList;
import com.taldevex.def.RowSetter;
import com.taldevex.def.RowDescriptor;
import com.taldevex.dt.DataType;
import com.taldevex.dt.IntegerType;
import com.taldevex.exp.ColumnExpr;
import com.taldevex.exp.Expression;
import com.taldevex.exp.ValueExpr;
import com.taldevex.exp.ExprUtil;
import com.taldevex.exp.RowCursor;
import com.taldevex.exp.ParamExpr;
import com.taldevex.exp.OrderItem;
import com.taldevex.exp.ListExpr;
import com.taldevex.optdirect.QueryPlan;
import com.taldevex.parse.parseSQLRunStmts;
import com.taldevex.parse.parseToken;
import com.taldevex.qexp.SelectList;
import com.taldevex.qexp.QuerySpec;
import com.taldevex.qexp.QueryBlock;
import com.taldevex.qexp.QueryNode;
import com.taldevex.qexp.QueryExpr;
import com.taldevex.qexp.FromItem;
import com.taldevex.qexp.GroupByClause;
import com.taldevex.ref.SqlStatement;
import com.taldevex.ref.TableRef;
import com.taldevex.ref.ColumnBinding;
import com.taldevex.ri.ReferenceRewriter;
import com.taldevex.session.sessionManager;
import com.taldevex.syscat.SysCatalog;
import com.taldevex.syscat.SysColumn;
import com.taldevex.syscat.SysRefTable;
import com.taldevex.syscat.SysSqlRow;
import com.taldevex.syscat.SysColumnRef;
import com.taldevex.unisynccmds.UniSyncCommand;
import com.taldevex.view.ViewBinder;

/**
 * A <code>ResolvingCommand</code> is a command that needs to resolve
 * its expressions.
 * <br>
 * For example, resolving column references and looking up values; 
 * matching "order by" expressions to columns in select lists, etc. 
 */

public abstract class ResolvingCommand extends CommandBase {

    /** 
     * Prepare the command.
     *
     * @param ctx the compile context
     * @exception dbexcpException error preparing the command
     */
    public void prepare(CompileContext ctx)
	throws dbexcpException {
	super.prepare(ctx);
    }

    /** 
     * Resolve a query expression.
     *
     * @param ctx the compile context
     * @param querx the query expression
     * @exception dbexcpException error resolving values
     */
    public void resolveQueryExpr(CompileContext ctx, QueryExpr querx)
	throws dbexcpException {
	// The first query spec fixes the column count that every later spec must match.
	int i;
	int ncol = -1;
	QuerySpec spec = null;
	collxnIEnumerator itx = querx.getQuerySpecs();

	for (i = 0; itx.hasMoreElements(); i++) {
	    spec = (QuerySpec) itx.nextElement();
	    querx.setCurrentIndex(i);

	    // -- prepare query spec

	    resolveQuerySpec(ctx, spec);

            // -- ensure "union compatible" row sets

	    if (ncol < 0) {
		// Only the first spec sets this, because ncol is negative until then.
		ncol = spec.getColumnCount();
	    }
	    if (spec.getColumnCount() != ncol) {
		// A spec with a different column count raises 15036, except under a UniSyncCommand, where
		// the mismatch is accepted.
		if (!(ctx.getCommand() instanceof UniSyncCommand)) {
		    raiseError(15036, null);
		}
	    }
	}
	// The loop leaves the index on the last spec, so it is reset to the first before the row set
	// is finished.
	querx.setCurrentIndex(0);
	finalizeRowSet(ctx, querx);
	// Only a combination of several specs gets a wrapping select list; a single spec keeps its
	// own.
	if (querx.getQuerySpecCount() > 1) {
	    wrapQueryBlock(querx);
	}
    }

    /**
     * Resolve a query spec.
     *
     * @param ctx the compile context
     * @param query the query spec
     * @exception dbexcpException error resolving query
     */

    protected void resolveQuerySpec(CompileContext ctx, QuerySpec query)
	throws dbexcpException {
	// Save current query spec
	QuerySpec savedQueryBlock = ctx.getCurrentQuery();
	// The caller's binder is saved and cleared so that nested query specs start with no binder,
	// and it is put back at the end.
	ViewBinder savedViewBinder = getViewBinder();

	//set viewBinder to null befor start binding nested query specs
	setViewBinder(null);
	// Tell the compile context about this new row set
	ctx.setCurrentQuery(query);

	super.prepare(ctx);

	QueryPlan plan = query.getQueryPlan();
	if (plan != null) {
	    plan.prepare(ctx);
	}
	//check if there are nested query specs inside querySpec
	collxnIEnumerator it = query.getSubqueries();
	while (it.hasMoreElements()) {
	    QueryExpr q = (QueryExpr) it.nextElement();
	    // only those whose first query spec has a column list
	    if (q.getQuerySpec(0).getColumnList() != null) {
		// Only subqueries whose first query spec has a column list are resolved here.
		resolveQueryExpr(ctx, q);
	    }
	}

	//bind the pending definitions of the view binder
	ViewBinder viewBinder = getViewBinder();
	if ((viewBinder!= null) && (viewBinder.getPendingBindings().size() > 0)) {
	    // The referential flag is read before bindAll, and checks are enabled only when it was
	    // set.
	    boolean flagRI = viewBinder.hasReferentialChecks();
	    viewBinder.bindAll();
	    if (flagRI) {
		enableReferentialChecks();
	    }
	}

	// View references get their rule triggers before the from items are resolved.
	updateRefRules(query.getFromClause().getViewRefs());

	// -- resolve each row
	resolveEach(query.getFromItems());

        // -- process group by

	collectGrouping(query);

        // -- process select list

	SelectList refs = query.getSelectList();
	if (refs != null) {
	    resolveExpressions(refs.getItems().elements());
	    matchSelectColumns(refs, query);
	    // reorderGroupBy reads the column order that matchSelectColumns has just stored.
	    reorderGroupBy(query);
	}
	// This runs even when there is no select list.
	dedupeGroupKeys(query);

	// Go back to old query spec as primary
	ctx.setCurrentQuery(savedQueryBlock);

	setViewBinder(savedViewBinder);
    }

    /**
     * Add the join conditions implied by natural joins and
     * using clauses.
     *
     * @param query the query spec
     * @exception dbexcpException internal error
     */

    protected void linkJoinColumns(QuerySpec query)
	throws dbexcpException {
	if (query == null) {
	    return;
	}

	ColumnList columnList = query.getColumnList();
	TableRef tref_i = null;
	collxnVector cl;
	collxnIEnumerator it = query.getFromItems();
	while (it.hasMoreElements()) {
	    FromItem fromItem = (FromItem) it.nextElement();
	    cl = fromItem.getUsingColumns();

	    // If the fromitem does not have a natural join or using clause
	    // then continue

	    if (!fromItem.isNatural() && cl == null) {
		continue;
	    }
	    // A natural join considers every column of its table; a using clause only the columns it
	    // names, compared without regard to case.
	    collxnIEnumerator itc = fromItem.getTableRef().getDefinition().getColumns();
	    while (itc.hasMoreElements()) {
		ColumnDescriptor cdef_i = (ColumnDescriptor) itc.nextElement();
		String cname = cdef_i.getName().getColumnToken().getStringValue();

		// Now see if the search list includes this column name
		ColumnExpr cref_i = null;
		boolean bcol_i = true;
		if (cl != null) {
		    bcol_i = false;

		    collxnIEnumerator itm = fromItem.enumerateUsingColumns();
		    while (itm.hasMoreElements() && !bcol_i) {
			cref_i = (ColumnExpr) itm.nextElement();
			if (cref_i.getNameToken().getStringValue().
			    equalsIgnoreCase(cname)) {
			    bcol_i = true;
			}
		    }
		}

		ColumnExpr cref1 = null;
		ColumnExpr cref2 = null;

		collxnIEnumerator tables = fromItem.getVisibleTables().elements();
		// Each visible table with a same-named column adds one equality predicate, and both sides
		// are added to the query's column list.
		while (tables.hasMoreElements() && bcol_i) {
		    tref_i = (TableRef) tables.nextElement();

		    ColumnDescriptor cdef_j;
		    collxnIEnumerator itt
			= tref_i.getDefinition().getColumns();
		    while (itt.hasMoreElements()) {
			cdef_j = (ColumnDescriptor) itt.nextElement();
			if (cdef_j.getName().getColumnToken().
			    getStringValue().equalsIgnoreCase(cname)) {
			    cref1 = new ColumnExpr(new ColumnName
				 (new parseToken(tref_i.getExposedName().getStringValue()),
				  cdef_j.getName().getColumnToken()));

			    cref2 = new ColumnExpr(new ColumnName
				  (new parseToken(fromItem.getTableRef().getExposedName().getStringValue()),
				   cdef_i.getName().getColumnToken()));

			    columnList.add(cref1);
			    columnList.add(cref2);

			    EqualityPredicate pr
				= new EqualityPredicate();
			    pr.addOperand(cref1);
			    pr.addOperand(cref2);

			    fromItem.addJoinCondition(pr);
			}
		    }
		}
	    }
	}
    }

    /**
     * Resolve the expressions of the current query block, or of the
     * command's query when it is neither a query spec nor a query
     * expression.
     *
     * @param ctx the compile context
     * @exception dbexcpException internal error
     */

    protected void processSourceRows(CompileContext ctx)
	throws dbexcpException {
	collxnIEnumerator it_i = null;

	QueryBlock blk = ctx.getCurrentQuery();
	if (blk != null) {
	    it_i = blk.getExpressions();
	} else {
	    // With no current query block the command must be a CommandWithQuery, and a query spec or
	    // query expression is not resolved here.
	    QueryNode src = ((CommandWithQuery)ctx.getCommand()).getQuery();
	    if (!((src instanceof QuerySpec) || (src instanceof QueryExpr))) {
		it_i = src.getExpressions();
	    }
	}
	if (it_i != null) {
	    resolveExpressions(it_i);
	}
    }

    /**
     * Attach triggers for this statement to the statement block and check
     * for referential constraint conditions.
     *
     * @param ctx the compile context
     * @exception dbexcpException internal error
     */

    protected void processTriggers(CompileContext ctx)
	throws dbexcpException {
	Command cmd = ctx.getCommand();
	ShowCommand srcCmd = (ShowCommand) cmd;
	TableRef tref_i = srcCmd.getTableRef();
	int schemaId = tref_i.getDefinition().getSchemaId();
	int tableId = tref_i.getDefinition().getTableId();
	String eventType;

	QueryBlock qbref = (QueryBlock)srcCmd.getQuery();

	// The order is fixed: "before" constraint refs, the referential rewrite, triggers (not for
	// command id 3), then "after" constraint refs.
	eventType = "B";
	attachConstraintRefs(tableId, "S", eventType, qbref);

	// -- check referential constraints

	runSqlRewrite(schemaId, tableId, qbref, tref_i, cmd, ctx);

	// -- fire triggers

	if (cmd.getCommandId() != 3) {
	    runTriggerSql(schemaId, tableId, qbref, tref_i, cmd);
	}

	eventType = "A";
	attachConstraintRefs(tableId, "S", eventType, qbref);
    }

    /**
     * Bind the constraints of a table definition through the current
     * view binder, creating the binder if needed.
     *
     * @param ctx the compile context
     * @param baseRef the table reference
     * @param tdef_i the table definition
     * @exception dbexcpException internal error
     */

    protected void addConstraintCheck(CompileContext ctx,
				      TableRef baseRef,
				      TableDefinition tdef_i)
        throws dbexcpException {
	ViewBinder viewBinder;
	ConstraintInfo ckp = tdef_i.getConstraints();
	if (ckp == null) {
	    return;
	}

	// Get current view binder
	viewBinder = getViewBinder();
	if (viewBinder == null) {
	    viewBinder = new ViewBinder(ctx);
	    setViewBinder(viewBinder);
	}

	TableRef tr2 = viewBinder.bindConstraints
	    (baseRef, tdef_i, ckp, getBindContext(), getBindFlags(), getBindOwner());
	if (tr2 != null) {
	    addTableRef(tr2);
	}
    }

    /**
     * Bind a new table definition into the current view binder.
     *
     * @param tdef_i the table definition
     * @exception dbexcpException internal error
     */
    protected void addDefinition(TableDefinition tdef_i)
	throws dbexcpException {
	// The view binder must already be set, or this fails; addConstraintCheck is what creates it.
	getViewBinder().addDefinition(tdef_i);
    }

    /**
     * Prepare the row cursor of a query expression.
     *
     * @param ctx the compile context
     * @param querx the query expression
     * @exception dbexcpException internal error
     */

    private void finalizeRowSet(CompileContext ctx, QueryExpr querx)
        throws dbexcpException {
	RowCursor cursor = querx.getRowCursor();
	if (cursor != null) {
	    // The row cursor is sorted unless it is already sorted, pipelined, or belongs to an exists
	    // subquery.
	    if (!querx.isSorted() && !querx.isPipelined() && !querx.isExistsSubquery()) {
		cursor.sort();
	    }

	    if (querx.isExistsSubquery()) {
		// For an exists subquery, having no outer query expression turns materializing off for
		// this one. If the outer expression is itself nested, that outer expression is
		// materialized instead.
		QueryExpr querx_i = querx.getOuterQuery().getQueryExpr();
		if (querx_i == null) {
		    querx.setMaterialized(false);
		} else if (querx_i.getOuterQuery() != null) {
		    querx_i.setMaterialized(true);
		}
	    }
	}
    }

    /*
     * Check for duplicate keys.
     */

    private void dedupeGroupKeys(QuerySpec query) 
	throws dbexcpException {
	GroupByClause gbref = query.getGroupBy();
	if (gbref == null) {
	    return;
	}

	collxnVector cv_i = gbref.getGroupColumns();
	// Group items are replaced by their matches among the group columns, in the same order.
	collxnVector v_i = mapToTargets(gbref.getGroupItems(), cv_i);
	gbref.setGroupItems(v_i);

	gbref.normalize();

	// An order item whose column equals a group column is marked as a duplicate.
	if (cv_i.size() > 0) {
	    collxnIEnumerator it = gbref.getOrderItems().elements();
	    while (it.hasMoreElements()) {
		OrderItem oref = (OrderItem) it.nextElement();
		ColumnExpr cobj = oref.getColumn();
		if (cobj != null) {
		    collxnIEnumerator itc = cv_i.elements();
		    while (itc.hasMoreElements()) {
			ValueExpr igb = (ValueExpr) itc.nextElement();
			if (igb instanceof ColumnExpr) {
			    if (igb.equals(cobj)) {
				oref.markDuplicate();
			    }
			}
		    }
		}
	    }
	}
    }

    private collxnVector mapToTargets(collxnVector pgb, collxnVector cgb)
        throws dbexcpException {
	collxnVector v_i = new collxnVector();
	// Every item must match an element of cgb, or error 15020 is raised naming the item's column.
	// The result has one match per item, in the order of pgb.
	for (int i_i = 0; i_i < pgb.size(); ++i_i) {
	    ValueExpr oref = (ValueExpr) pgb.elementAt(i_i);
	    ValueExpr orefx = ExprUtil.findMatch(oref, cgb);
	    if (orefx == null) {
		ColumnExpr wcref = (ColumnExpr)
		    pgb.elementAt(i_i);
		throw new dbexcpException(15020, wcref.getNameToken().getStringValue());
	    }
	    v_i.addElement(orefx);
	}
	return v_i;
    }

    /**
     * Resolve each from item in the collection.
     *
     * @param it the from items of the query spec
     * @exception dbexcpException internal error
     */

    private void resolveEach (collxnIEnumerator it)
        throws dbexcpException {
	while (it.hasMoreElements()) {
	    FromItem src = (FromItem)it.nextElement();
	    resolveRowValues(src);
	}
    }

    /**
     * Resolve all column references in this row.
     *
     * @param fitem the from item
     * @exception dbexcpException internal error
     */
    private void resolveRowValues (FromItem fitem)
        throws dbexcpException {
	collxnVector cl = fitem.getVisibleTables();
	TableRef tref = fitem.getTableRef();
	if (tref == null) {
	    return;
	}
	collxnVector tv = null;
	// Referenced tables are collected only for left joins.
	if (fitem.getJoinType() == FromItem.LEFT) {
	    tv = new collxnVector();
	}
	collxnIEnumerator it = fitem.getJoinExpressions();
	while (it.hasMoreElements()) {
	    checkColumnRef((Expression) it.nextElement(), cl, tref, tv);
	}
	if (tv != null) {
	    fitem.setReferencedTables(tv);
	}
    }

    /**
     * Resolve an expression.
     *
     * @param val_i the expressions
     * @param cl valid row set
     * @param tref current table reference
     * @param tv collects the referenced tables, may be null
     * @exception dbexcpException internal error
     */

    private void checkColumnRef(Expression val_i, collxnVector cl,
				TableRef tref, collxnVector tv) 
	throws dbexcpException {
	if (val_i instanceof ColumnExpr) {
	    ColumnExpr cref_i = (ColumnExpr) val_i;
	    boolean valid_i = false;
	    TableRef tref_i = cref_i.getBinding().getTableRef();
	    // A column bound to the current table, or a correlated one, is valid at once and is not
	    // recorded in tv.
	    if ((tref_i == tref) || (cref_i.isCorrelated())) {
		valid_i = true;
            }

	    // Any other column must be bound to one of the visible tables; only those tables are
	    // recorded in tv.
	    collxnIEnumerator itc = cl.elements();
	    while (itc.hasMoreElements() && !valid_i) {
		TableRef trt = (TableRef) itc.nextElement();
		if (tref_i == trt) {
		    valid_i = true;
		    if (tv != null) {
			tv.addElement(trt);
		    }
		}
	    }
	    if (!valid_i) {
		raiseTokenError(15032, cref_i.getNameToken());
	    }
	} else if (val_i instanceof ExprUtil) {
	    ExprUtil op_i = (ExprUtil) val_i;
	    collxnIEnumerator itx = op_i.getOperands();
	    while (itx.hasMoreElements()) {
		Expression lr_i = (Expression) itx.nextElement();
		checkColumnRef(lr_i, cl, tref, tv);
	    }
	} else if (val_i instanceof ListExpr) {
	    ListExpr lref = (ListExpr) val_i;
	    collxnIEnumerator itx = lref.getElements().elements();
	    while (itx.hasMoreElements()) {
		Expression vr = (Expression) itx.nextElement();
		checkColumnRef(vr, cl, tref, tv);
	    }
	}
    }

    /**
     * Match and order items specified in the select list
     * to the actual columns used by the rows in the query spec.
     *
     * @param refs the select list
     * @param query the query spec
     * @exception dbexcpException internal error
     */

    private void matchSelectColumns(SelectList refs, QuerySpec query)
        throws dbexcpException {
	// v1 holds, for each query column, the index of the select item mapped to it. dv lists the
	// column indexes in select-list order, plus any unmatched item itself.
	int nw = query.getColumnCount();
	collxnVector v1 = new collxnVector(nw);
	v1.setSize(nw);
	collxnVector v2 = refs.getItems();
	int nv2 = v2.size();
	collxnVector dv = new collxnVector(nw);
	int ne = 0;

	for (int i = 0; i < nv2; ++i) {
            ValueExpr vref = (ValueExpr) v2.elementAt(i);

	    // is this an ordinal column reference?

	    if ((vref instanceof ParamExpr) &&
		(vref.getDataType() instanceof IntegerType) &&
		(vref.getDataType().getKind()
		 == DataType.LITERAL) &&
		(((IntegerType) vref.getDataType()).getIntValue() >= 0)) {
		// An ordinal is one-based and must be between 1 and the column count. For example, 2 with
		// three columns maps to column index 1, while 0 becomes -1 and raises 15007.
		int ord = (((IntegerType)
			    vref.getDataType()).getIntValue()) - 1;
		if (ord < 0 || ord + 1 > nw) {
		    parseToken token = (parseToken)
			(refs.getTokens()).elementAt(i);
		    raiseTokenError(15007, token);
		}
		refs.setItem(query.getColumn(ord), i);
		v1.setElementAt(new Integer(i), ord);
		dv.addElement(new Integer(ord));
	    } else {

		// find a query column to match this expression

		int cnt = 0;

		for (int j = 0; j < nw; ++j) {
		    boolean found_i = false;

		    ValueExpr qv1 = query.getColumn(j);
		    if (vref instanceof ColumnExpr) {
			// match by the column name or the alias
			String s = qv1.getAlias();
			if (s != null) {
			    if ((s.
				 equals(((ColumnExpr)
					 vref).getNameToken().getStringValue()) &&
				    (((ColumnExpr) vref).getQualifier() == null)) ||
				(s.equals(vref.getAlias()))) {
				found_i = true;
			    }
			} else if (qv1 instanceof ColumnExpr) {
			    if (((ColumnExpr) vref).getBinding() != null) {
				if ((((ColumnExpr) qv1).
				     refersToSame((ColumnExpr) vref))) {
				    found_i = true;
				}
			    }
			}
		    } else {
			if (ExprUtil.matches(vref, qv1)) {
			    found_i = true;
			}
		    }
		    if (found_i) {
			// An item that matches more than one query column raises 15110 with the item's index.
			if (cnt != 0) {
			    String[] arg = new String[1];
			    arg[0] = "" + i;
			    throw new dbexcpException(15110, arg);
			}
			refs.setItem(qv1, i);
			v1.setElementAt(new Integer(i), j);
			dv.addElement(new Integer(j));
			cnt++;
		    }
		}
		if (cnt == 0) {

		    // An unbound column with no match raises 15004, giving its name and position.
		    if (vref instanceof ColumnExpr) {
			if (((ColumnExpr) vref).getBinding() == null) {
			    String[] arg = new String[2];
			    arg[0] = ((ColumnExpr) vref).getNameToken
				().getStringValue();
			    arg[1] = "" +
				((ColumnExpr) vref).getNameToken().getPosition();
			    throw new dbexcpException(15004, arg);
			}
		    }

		    // no matching query column: an error for distinct,
		    // grouped or combined queries, otherwise a warning
		    // and the item is kept

		    boolean err_i = false;

		    // An unmatched item is an error (15008) for a distinct, grouped or combined query.
		    // Otherwise it is kept, the list is padded, and warning 1015 is added only once per
		    // call.
		    if ((query.isDistinct()) ||
			(query.getGroupBy() != null) ||
			query.getQueryExpr().getQuerySpecCount() > 1) {
			err_i = true;
		    }
		    if (err_i) {
			throw new dbexcpException(15008);
		    } else {
			if (ne++ == 0) {
			    dbexcpException ex = new dbexcpException(1015);
			    sessionManager.getCurrentSession().addWarning(ex);
			}
			refs.setPadded(true);
			dv.addElement(vref);
		    }
		}
            }
	}

	// finally map each query column without a select list item
	// to a position after the select list items

	int cnt = 0;
	// Query columns with no select item get positions after the select items. For example, with
	// four columns and two items, if columns 1 and 3 are unmapped they get 2 and 3.
	for (int k = 0; k < nw; ++k) {
	    if (v1.elementAt(k) == null) {
		v1.setElementAt(new Integer(nv2 + cnt++), k);
		dv.addElement(new Integer(k));
	    }
	}
	refs.setColumnMap(v1, dv);
    }

    /**
     * Collect the grouping and aggregate information of a query spec,
     * creating a group by clause when aggregates are found.
     *
     * @param query the query spec
     * @exception dbexcpException internal error
     */

    private void collectGrouping(QuerySpec query) 
	throws dbexcpException {

	collxnVector groupColumns = new collxnVector();
	collxnVector aggregates = new collxnVector();
	collxnVector groupItems = new collxnVector();
	collxnVector orderItems = new collxnVector();

	GroupByClause gbref = query.getGroupBy();
	if (gbref != null) {
	    collxnIEnumerator itg = gbref.elements();
	    while (itg.hasMoreElements()) {
		ValueExpr gb_i = (ValueExpr) itg.nextElement();
		groupColumns.addElement(gb_i);
	    }
	}

	// Aggregates are gathered from every expression, with the group columns passed in.
	collxnIEnumerator it = query.getExpressions();
	while (it.hasMoreElements()) {
	    ValueExpr s = (ValueExpr) it.nextElement();
	    ExprUtil.collectAggregates(s, aggregates, orderItems, groupItems,
				     false, groupColumns, query.getTables());
	}

	if (gbref == null) {
	    // With no group by clause and no aggregates, nothing is created.
	    if (orderItems.size() <= 0) {
		return;
	    }
	    gbref = new GroupByClause(query);
	    query.setGroupBy(gbref);

	    // a single aggregate over a single table is attached
	    // to that table

	    if (orderItems.size() == 1) {
		OrderItem chk = (OrderItem) orderItems.elementAt(0);
		// A single simple aggregate is attached to the table only when there is exactly one table
		// and no joins.
		if ((chk.isSimpleAggregate()) &&
		    (query.getTables().size() == 1) &&
		    (query.getFromClause().getJoinCount() == 0)) {
		    gbref.setTable((TableRef)
				     query.getTables().elementAt(0));
		}
	    }
	}

	SqlBlock having = gbref.getHaving();
	if (having != null) {
	    // The HAVING block's expressions are resolved, then collected into the same vectors.
	    resolveExpressions(having.getEntries());
	    it = having.getEntries();
	    while (it.hasMoreElements()) {
		ValueExpr s = (ValueExpr) it.nextElement();
		ExprUtil.collectAggregates(s, aggregates, orderItems, groupItems,
					 false, groupColumns, query.getTables());
	    }
	}
	gbref.setComponents(aggregates, groupItems, groupColumns, orderItems);
    }

    /**
     * Reorder the group by columns to follow the select list, if every
     * ordered select list item is a group by column.
     *
     * @param query the query spec
     * @exception dbexcpException internal error
     */

    private void reorderGroupBy(QuerySpec query) 
	throws dbexcpException {
	if (query.getSelectList() != null &&
	    (query.getGroupBy() != null)) {
	    GroupByClause gbref = query.getGroupBy();
	    SelectList refs = query.getSelectList();
	    collxnVector gb = gbref.getGroupColumns();
	    int ngb = gb.size();
	    if (ngb == 0) {
		return;
	    }
	    collxnVector pv = refs.getColumnOrder();
	    collxnVector cv = gb.copy();
	    collxnVector nn = new collxnVector(ngb);
	    int cnt = pv.size();
	    // Group columns are reordered only if every ordered select item is a column equal to a
	    // group column. Otherwise the clause is left as it was.
	    for (int k = 0; k < cnt; ++k) {
		ValueExpr lpc = refs.lookupItem
		    (pv.elementAt(k));
		if (!(lpc instanceof ColumnExpr)) {
		    return;
		}
		ColumnExpr lx = (ColumnExpr) lpc;
		boolean match = false;

		int ngx = cv.size();
		for (int l = 0; l < ngx && !match; ++l) {
		    ValueExpr obj = (ValueExpr)
			cv.elementAt(l);
		    if (obj instanceof ColumnExpr) {
			if (obj.equals(lx)) {
			    match = true;
			    nn.addElement(obj);
			    // Removing the match stops one group column from serving two select items.
			    cv.removeElementAt(l);
			}
		    }
		}
		if (!match) {
		    return;
		}
	    }

	    // Unmatched group columns follow in their old order. For example, group (a, b, c) with
	    // select order (c, a) becomes (c, a, b).
	    for (int k = 0; k < cv.size(); ++k) {
		nn.addElement(cv.elementAt(k));
	    }
	    gbref.setGroupColumns(nn);
	    gbref.setDirections(refs.getDirections());
	    refs.setOrderedByGroup(true);
	}
    }

    /**
     * Build a select list for a query expression that combines
     * several query specs.
     *
     * @param querx the query expression
     * @exception dbexcpException internal error
     */

    private void wrapQueryBlock(QueryExpr querx) throws dbexcpException {
	SelectList selx = null;

	int cnt_i = 0;

	// The wrapper's select list is distinct when the query expression is.
	if (querx.isDistinct()) {
	    selx = new SelectList(querx, true);
	}

	QuerySpec qb0 = querx.getQuerySpec(0);
	SelectList sl_i = qb0.getSelectList();
	if (sl_i != null) {
	    collxnVector v1 = sl_i.getItems();
	    cnt_i = v1.size();
	    if (cnt_i > 0) {
		collxnVector v2 = sl_i.getDirections();
		if (selx == null) {
		    selx = new SelectList(querx, false);
		}
		// The first spec's items, directions and column map move to the wrapper.
		selx.setItems(v1);
		selx.setDirections(v2);
		selx.setColumnMap(sl_i.getColumnMap(), sl_i.getColumnOrder());
		// A distinct first spec keeps an empty select list, rematched against its columns, and its
		// group order is rebuilt. Any other first spec loses its select list.
		if (qb0.isDistinct()) {
		    sl_i.setItems(new collxnVector());
		    sl_i.setDirections(new collxnVector());
		    matchSelectColumns(sl_i, qb0);
		    sl_i.setOrderedByGroup(false);
		    reorderGroupBy(qb0);
		} else {
		    qb0.setSelectList(null);
		}
	    }
	}

	if (selx != null) {
	    // With no items from the first spec, the wrapper is matched against the first spec's
	    // columns.
	    if (cnt_i == 0) {
		matchSelectColumns(selx, qb0);
	    }
	    selx.complete();
	    querx.setSelectList(selx);
	}
    }

    /**
     * Run the triggers that are bound to this reference.
     *
     * @param schemaId the schema id
     * @param tableId the table id
     * @param dstRef the destination query block
     * @param tref_i the table reference
     * @param cmd the command object
     * @exception dbexcpException internal error
     */

    private void runTriggerSql(int schemaId, int tableId,
			       QueryBlock dstRef,
			       TableRef tref_i,
			       Command cmd)
        throws dbexcpException {
	collxnIEnumerator it = SysCatalog.getTriggers(schemaId, tableId);

	while (it.hasMoreElements()) {
	    SysColumn tr_i = (SysColumn) it.nextElement();
	    RowDescriptor ts_i = (RowDescriptor) fillSqlRow(schemaId, tableId, tref_i, tr_i,
									new RowDescriptor());
	    SysSqlRow sr_i= SysCatalog.getTriggerSql(schemaId, tableId, tr_i.getId());
	    // The SQL is set on the row before the empty check, so an empty trigger is still skipped
	    // afterwards.
	    ts_i.setSql(sr_i.getSql());

	    //Bypass empty triggers
	    if (sr_i.getSql().equals("")) {
		//This trigger is empty, nothing to be done, simply continue;
		continue;
	    }

	    SqlBlock rys = new SqlBlock();
	    CompileContext ctx = new CompileContext(sr_i.getSql());
	    new parseSQLRunStmts(ctx, rys);

	    collxnIEnumerator itx = ctx.getStatementInfo().getColumnRefs().elements();

	    boolean mm = false;

	    // Command id 2 always attaches the trigger. Command id 4 attaches it only if the trigger
	    // uses one of the command's target columns. Other ids never attach it.
	    if (cmd.getCommandId() == 2) {
		mm = true;
            }
	    while (itx.hasMoreElements()) {
		ColumnExpr cr_i = (ColumnExpr) itx.nextElement();
		// Locate the column definition
		ColumnDescriptor cj = findColumn(cr_i, tref_i);

		// Every column the trigger uses must exist in the table, or 15018 is raised with the
		// column, schema and table names.
		if (cj == null) {
		    Object[] arg = new Object[3];
		    arg[0] = cr_i.getNameToken().getStringValue();
		    arg[1] = tref_i.getSchemaName().getStringValue();
		    arg[2] = tref_i.getTableName().getStringValue();
		    throw new dbexcpException(15018, arg);
		}
		cr_i.bind(cj, tref_i);
		ColumnBinding bi_o = cr_i.getBinding();
		// Bound trigger columns are marked as used on their table.
		bi_o.getTableRef().getColumnUsage().markUsed(bi_o.getColumnNumber());
		if (cmd.getCommandId() == 4) {
		    // see if the column is one of the command's target columns
		    collxnIEnumerator ivx = ((ColumnCommand) cmd).getTargetColumns().elements();
		    while (ivx.hasMoreElements()) {
			ColumnExpr cspec = (ColumnExpr) ivx.nextElement();
			if ((cr_i.getNameToken().getStringValue()).equals
			    (cspec.getNameToken().getStringValue())) {
			    cr_i.setUpdated(true);
			    mm = true;
			    break;
			}
		    }
		}
	    }
	    if (mm) {
		SqlStatement srcRef = new SqlStatement(ts_i, rys);
		dstRef.addStatement(srcRef);
            }
	}
    }

    /**
     * Collect a list of column names that the trigger operates on.
     *
     * @param schemaId the schema id
     * @param tableId the table id
     * @param tref_i the table reference
     * @param triggerId the trigger id
     * @exception dbexcpException internal error
     */

    private collxnVector collectColumnNames(int schemaId, int tableId,
				    TableRef tref_i, int triggerId)
	throws dbexcpException {
	TableDefinition tdef_j = tref_i.getDefinition();
	collxnVector cvv = new collxnVector();
	collxnIEnumerator itx = SysCatalog.getTriggerColumns
	    (schemaId, tableId, triggerId);
	while (itx.hasMoreElements()) {
	    SysColumnRef rref = (SysColumnRef) itx.nextElement();
	    // Trigger column numbers index into the table definition's columns.
	    cvv.addElement(tdef_j.getColumn(rref.getColumnNumber()).getName());
	}
	return cvv;
    }

    /**
     * Fill a row set setter object with information from a trigger.
     *
     * @param schemaId the schema id
     * @param tableId the table id
     * @param tref_i the table reference
     * @param tr_i the trigger entry
     * @param ts_i the row setter (output)
     * @exception dbexcpException internal error
     */

    private RowSetter fillSqlRow(int schemaId, int tableId,
				 TableRef tref_i,
				 SysColumn tr_i,
				 RowSetter ts_i)
	throws dbexcpException {
	ts_i.setTrigger(tr_i);
	ts_i.setColumns(collectColumnNames(schemaId, tableId,
		tref_i, tr_i.getId()));
	return ts_i;
    }

    /**
     * Run the referential constraint rewrite for this
     * query block.
     *
     * @param schemaId the schema id
     * @param tableId the table id
     * @param dstRef the destination query block
     * @param tref_i the table reference
     * @param cmd the command object
     * @param ctx the compile context
     * @exception dbexcpException internal error
     */

    private void runSqlRewrite(int schemaId, int tableId,
			       QueryBlock dstRef,
			       TableRef tref_i,
			       Command cmd,
			       CompileContext ctx)
        throws dbexcpException {
	collxnVector v_i;

	v_i = new SysRefTable().getReferences(0);
	// With no references, no rewriter is installed in the context.
	if (v_i.size() == 0) {
	    return;
	}

	ReferenceRewriter rw = new ReferenceRewriter(cmd);
	// The rewriter is set on the context before rewrite runs.
	ctx.setRewriter(rw);

	rw.setTarget(tableId, tref_i);
	rw.setReferences(v_i);

	// Attach new rules

	rw.rewrite();

	dstRef.setReferenceRules(rw.getChecks(), rw.getTableRefs(), rw.getActions());
	// Tables added by the rewrite get their rule triggers just like view references.
	updateRefRules(rw.getTableRefs());
    }

    /**
     * Attach the "before" and "after" constraint references.
     *
     * @param tableId the table id
     * @param level the trigger level
     * @param eventType the event type
     * @param dstRef the destination query block
     * @exception dbexcpException internal error
     */

     private void attachConstraintRefs(int tableId, String level,
				      String eventType,
				      QueryBlock dstRef)
        throws dbexcpException {
	collxnVector v_i = collectTriggers(tableId,
				level,
				eventType,
				null);
	// "B" sets the before triggers; any other event type sets the after triggers.
	if (eventType.equals("B")) {
	    dstRef.setBeforeTriggers(v_i);
	} else {
	    dstRef.setAfterTriggers(v_i);
	}
    }
    /**
     * Update the rules that are attached to view references.
     *
     * @param tableRefs the table references
     * @exception dbexcpException internal error
     */

    private void updateRefRules(collxnVector tableRefs)
        throws dbexcpException {
	collxnVector v_i;
	collxnIEnumerator it = tableRefs.elements();
	TableRef tref1;

	while (it.hasMoreElements()) {
	    tref1 = (TableRef) it.nextElement();
	    // Each reference gets its "R" triggers for both "B" and "A", scoped to that table
	    // reference.
	    v_i = collectTriggers(tref1.getSchemaId(),
					  "R",
					  "B",
					  tref1);
	    tref1.setBeforeTriggers(v_i);
	    v_i = collectTriggers(tref1.getSchemaId(),
					  "R",
					  "A",
					  tref1);
	    tref1.setAfterTriggers(v_i);
	}
    }

}
