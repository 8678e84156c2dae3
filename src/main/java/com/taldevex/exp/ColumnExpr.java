package com.taldevex.exp;

import java.util.Objects;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.def.ColumnDescriptor;
import com.taldevex.def.ColumnName;
import com.taldevex.dt.DataType;
import com.taldevex.parse.parseToken;
import com.taldevex.ref.ColumnBinding;
import com.taldevex.ref.TableRef;

/**
 * A column reference, [qualifier.]name; resolution binds it to a column of a table reference.
 */
public class ColumnExpr extends ValueExpr
{
    private final ColumnName name;
    private ColumnBinding binding;
    private boolean correlated;
    private boolean updated;

    public ColumnExpr(ColumnName name) throws dbexcpException
    {
	this.name = name;
    }

    public parseToken getNameToken()
    {
	return name.getColumnToken();
    }

    /** The qualifier token, or null. */
    public parseToken getQualifier()
    {
	return name.getQualifier();
    }

    /** The binding, null until the column is resolved. */
    public ColumnBinding getBinding() throws dbexcpException
    {
	return binding;
    }

    public void bind(ColumnDescriptor column, TableRef table) throws dbexcpException
    {
	binding = new ColumnBinding(table, column);
    }

    /** True when bound to a table of an outer query. */
    public boolean isCorrelated() throws dbexcpException
    {
	return correlated;
    }

    public void setCorrelated(boolean correlated)
    {
	this.correlated = correlated;
    }

    /** Marks a column that the statement updates. */
    public void setUpdated(boolean updated) throws dbexcpException
    {
	this.updated = updated;
    }

    /** Both are bound to the same column of the same table reference. */
    public boolean refersToSame(ColumnExpr other)
    {
	return binding != null && other.binding != null && binding.getTableRef() == other.binding.getTableRef()
	    && binding.getColumnNumber() == other.binding.getColumnNumber();
    }

    /** Equal columns: the same bound column, or, unbound, the same qualifier and name. */
    public boolean equals(Object other)
    {
	if (!(other instanceof ColumnExpr))
	    return false;
	ColumnExpr column = (ColumnExpr) other;
	if (binding != null || column.binding != null)
	    return refersToSame(column);
	return getNameToken().getStringValue().equals(column.getNameToken().getStringValue())
	    && Objects.equals(text(getQualifier()), text(column.getQualifier()));
    }

    public int hashCode()
    {
	return name.getColumnToken().getStringValue().hashCode();
    }

    private static String text(parseToken token)
    {
	return token == null ? null : token.getStringValue();
    }

    /** The bound column's type; 15004 (name, position) when unbound. */
    public DataType getDataType() throws dbexcpException
    {
	if (binding == null)
	    throw new dbexcpException(15004, new Object[] { getNameToken().getStringValue(), "" + getNameToken().getPosition() });
	return binding.getColumn().getDataType();
    }
}
