package com.taldevex.drole;

import com.taldevex.dbexcp.dbexcpException;

public class DropRoleCommand
{
    public static void dropOwnedRoles(int arg0, boolean arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("DropRoleCommand.dropOwnedRoles");
    }
}
