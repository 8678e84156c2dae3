package com.taldevex.optdirect;

import com.taldevex.compile.CompileContext;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.exp.ColumnExpr;
import com.taldevex.qexp.QuerySpec;
import com.taldevex.ref.ColumnBinding;

/**
 * How a query spec reads its tables. Prepared once its columns are bound: each table reference
 * learns which of its columns the spec reads.
 */
public class QueryPlan
{
    private final QuerySpec query;

    public QueryPlan(QuerySpec query)
    {
	this.query = query;
    }

    public void prepare(CompileContext context) throws dbexcpException
    {
	for (Object column : query.getColumnList().getColumns())
	{
	    ColumnBinding binding = ((ColumnExpr) column).getBinding();
	    if (binding != null)
		binding.getTableRef().getColumnUsage().markUsed(binding.getColumnNumber());
	}
    }
}
