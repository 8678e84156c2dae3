package com.taldevex.exp;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.def.ColumnDescriptor;
import com.taldevex.def.ColumnName;
import com.taldevex.parse.parseToken;
import com.taldevex.ref.ColumnBinding;
import com.taldevex.ref.TableRef;

public class ColumnExpr extends ValueExpr
{
    public ColumnExpr(ColumnName arg0) throws dbexcpException
    {
    }

    public parseToken getNameToken() throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnExpr.getNameToken");
    }

    public ColumnBinding getBinding() throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnExpr.getBinding");
    }

    public boolean isCorrelated() throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnExpr.isCorrelated");
    }

    public Object getQualifier() throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnExpr.getQualifier");
    }

    public boolean refersToSame(ColumnExpr arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnExpr.refersToSame");
    }

    public void bind(ColumnDescriptor arg0, TableRef arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnExpr.bind");
    }

    public void setUpdated(boolean arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("ColumnExpr.setUpdated");
    }
}
