package com.taldevex.command;

import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.dt.Validator;
import com.taldevex.parse.parseToken;

public abstract class PrivilegeCommand implements Command
{
    public PrivilegeCommand()
    {
    }

    public boolean isRestricted() throws dbexcpException
    {
	throw new UnsupportedOperationException("PrivilegeCommand.isRestricted");
    }

    public void reportNotGranted(boolean arg0, int arg1, int arg2, boolean arg3, String arg4, int arg5, int arg6, int arg7, int arg8) throws dbexcpException
    {
	throw new UnsupportedOperationException("PrivilegeCommand.reportNotGranted");
    }

    public void validate(Validator arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("PrivilegeCommand.validate");
    }

    public boolean isResolved() throws dbexcpException
    {
	throw new UnsupportedOperationException("PrivilegeCommand.isResolved");
    }

    public int getStatementType() throws dbexcpException
    {
	throw new UnsupportedOperationException("PrivilegeCommand.getStatementType");
    }

    public collxnVector getObjectLists() throws dbexcpException
    {
	throw new UnsupportedOperationException("PrivilegeCommand.getObjectLists");
    }

    public void setSchemaName(parseToken arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("PrivilegeCommand.setSchemaName");
    }

    public void setExplicitPrivileges(boolean arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("PrivilegeCommand.setExplicitPrivileges");
    }

    public void setPrivileges(collxnVector arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("PrivilegeCommand.setPrivileges");
    }

    public void setObjects(collxnVector arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("PrivilegeCommand.setObjects");
    }

    public void setGrantees(collxnVector arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("PrivilegeCommand.setGrantees");
    }

    public void afterExecute() throws dbexcpException
    {
	throw new UnsupportedOperationException("PrivilegeCommand.afterExecute");
    }

    public void revokeTablePrivilege(int arg0, int arg1, String arg2, int arg3, int arg4, boolean arg5) throws dbexcpException
    {
	throw new UnsupportedOperationException("PrivilegeCommand.revokeTablePrivilege");
    }

    public void revokeColumnPrivilege(int arg0, int arg1, int arg2, String arg3, int arg4, int arg5, boolean arg6) throws dbexcpException
    {
	throw new UnsupportedOperationException("PrivilegeCommand.revokeColumnPrivilege");
    }

    public void revokeRoutinePrivilege(int arg0, int arg1, String arg2, int arg3, int arg4, boolean arg5) throws dbexcpException
    {
	throw new UnsupportedOperationException("PrivilegeCommand.revokeRoutinePrivilege");
    }

    public void revokeSchemaPrivilege(int arg0, int arg1, int arg2, boolean arg3) throws dbexcpException
    {
	throw new UnsupportedOperationException("PrivilegeCommand.revokeSchemaPrivilege");
    }
}
