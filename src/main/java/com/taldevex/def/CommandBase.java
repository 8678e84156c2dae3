package com.taldevex.def;

import com.taldevex.collxn.collxnIEnumerator;
import com.taldevex.collxn.collxnVector;
import com.taldevex.compile.CompileContext;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.exp.ColumnExpr;
import com.taldevex.exp.ValueExpr;
import com.taldevex.parse.parseToken;
import com.taldevex.ref.TableRef;
import com.taldevex.view.ViewBinder;

public class CommandBase implements CommandExecutor, PrivilegeCheck, Plan
{
    public CommandBase()
    {
    }

    protected void checkPrivileges(CompileContext arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("CommandBase.checkPrivileges");
    }

    public void prepare(CompileContext arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("CommandBase.prepare");
    }

    public void process(CompileContext arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("CommandBase.process");
    }

    protected void resolve(CompileContext arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("CommandBase.resolve");
    }

    protected void verify(CompileContext arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("CommandBase.verify");
    }

    protected void checkObjectPrivileges(CompileContext arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("CommandBase.checkObjectPrivileges");
    }

    public Object getSession() throws dbexcpException
    {
	throw new UnsupportedOperationException("CommandBase.getSession");
    }

    public Object getSessionManager() throws dbexcpException
    {
	throw new UnsupportedOperationException("CommandBase.getSessionManager");
    }

    public void resolveExpressions(collxnIEnumerator arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("CommandBase.resolveExpressions");
    }

    public void raiseError(int arg0, ValueExpr arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("CommandBase.raiseError");
    }

    public void raiseTokenError(int arg0, parseToken arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("CommandBase.raiseTokenError");
    }

    public ViewBinder getViewBinder() throws dbexcpException
    {
	throw new UnsupportedOperationException("CommandBase.getViewBinder");
    }

    public void setViewBinder(ViewBinder arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("CommandBase.setViewBinder");
    }

    public void enableReferentialChecks() throws dbexcpException
    {
	throw new UnsupportedOperationException("CommandBase.enableReferentialChecks");
    }

    public Object getBindContext() throws dbexcpException
    {
	throw new UnsupportedOperationException("CommandBase.getBindContext");
    }

    public int getBindFlags() throws dbexcpException
    {
	throw new UnsupportedOperationException("CommandBase.getBindFlags");
    }

    public Object getBindOwner() throws dbexcpException
    {
	throw new UnsupportedOperationException("CommandBase.getBindOwner");
    }

    public void addTableRef(TableRef arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("CommandBase.addTableRef");
    }

    public ColumnDescriptor findColumn(ColumnExpr arg0, TableRef arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("CommandBase.findColumn");
    }

    public collxnVector collectTriggers(int arg0, String arg1, String arg2, TableRef arg3) throws dbexcpException
    {
	throw new UnsupportedOperationException("CommandBase.collectTriggers");
    }
}
