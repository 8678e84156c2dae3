/*
 * Allows DROP USER only when the current session's user id and role id together hold admin
 * privilege in the catalog, and otherwise fails with a fixed error. The check reads only the
 * session, not the user named in the statement.
 */
package com.taldevex.duser;

import com.taldevex.compile.CompileContext;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.def.CommandBase;
import com.taldevex.session.Session;
import com.taldevex.session.sessionManager;
import com.taldevex.syscat.SysCatalog;

/**
 * The drop user priv check.
 *
 */
public class DropUserPrivilegeCheck extends CommandBase {


	public void checkPrivileges(CompileContext compileContext)
		throws dbexcpException {

		Session session = sessionManager.getCurrentSession();

		if (!SysCatalog.hasAdminPrivilege(session.getUserId(),session.getRoleId()))
		{
			throw new dbexcpException(15088);
		}
	}
}
