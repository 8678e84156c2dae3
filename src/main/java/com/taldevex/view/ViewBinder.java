package com.taldevex.view;

import com.taldevex.collxn.collxnVector;
import com.taldevex.compile.CompileContext;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.def.ConstraintInfo;
import com.taldevex.def.TableDefinition;
import com.taldevex.ref.TableRef;

public class ViewBinder
{
    public ViewBinder(CompileContext arg0) throws dbexcpException
    {
    }

    public collxnVector getPendingBindings() throws dbexcpException
    {
	throw new UnsupportedOperationException("ViewBinder.getPendingBindings");
    }

    public boolean hasReferentialChecks() throws dbexcpException
    {
	throw new UnsupportedOperationException("ViewBinder.hasReferentialChecks");
    }

    public void bindAll() throws dbexcpException
    {
	throw new UnsupportedOperationException("ViewBinder.bindAll");
    }

    public TableRef bindConstraints(TableRef arg0, TableDefinition arg1, ConstraintInfo arg2, Object arg3, int arg4, Object arg5) throws dbexcpException
    {
	throw new UnsupportedOperationException("ViewBinder.bindConstraints");
    }

    public void addDefinition(TableDefinition arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("ViewBinder.addDefinition");
    }
}
