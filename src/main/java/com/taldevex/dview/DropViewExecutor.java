/*
 * Privilege check for DROP VIEW. checkPrivileges defers to the base class, and
 * checkObjectPrivileges reads the view and schema names from the command in the compile context.
 * It then has the catalog check the drop privilege for that view.
 */
package com.taldevex.dview;

import com.taldevex.compile.CompileContext;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.def.CommandBase;
import com.taldevex.syscat.SysCatalog;

public class DropViewExecutor extends CommandBase {

    public void checkPrivileges(CompileContext compileContext) throws dbexcpException {
		super.checkPrivileges(compileContext);
	}

    protected void checkObjectPrivileges(CompileContext compileContext)
		throws dbexcpException {

		// The cast assumes the compile context holds the command built by DropViewParser.
		DropViewCommand dropViewCommand = (DropViewCommand) compileContext.getCommand();

		String viewName = dropViewCommand.getViewName().getStringValue();
		String schemaName = dropViewCommand.getSchemaName().getStringValue();

		SysCatalog.checkDropPrivilege(viewName,schemaName,false);		
	}
}
