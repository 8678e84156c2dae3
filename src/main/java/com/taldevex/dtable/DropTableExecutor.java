/*
 * Runs a parsed DROP TABLE through the inherited CommandBase flow. Its verify step casts the
 * context's command to DropTableStatement, which throws ClassCastException for any other command
 * type. It then passes the schema and table names to SysCatalog.checkTable.
 */
package com.taldevex.dtable;

import com.taldevex.compile.CompileContext;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.def.CommandBase;
import com.taldevex.syscat.SysCatalog;

public class DropTableExecutor extends CommandBase
{
    public DropTableExecutor()
    {
    }

    public void process(CompileContext compileCtx)
    throws dbexcpException
    {
        super.process(compileCtx);
    }

    protected void verify(CompileContext compileContext)
    throws dbexcpException
    {
        DropTableStatement dropTable = (DropTableStatement)compileContext.getCommand();
        String schemaName = dropTable.getSchemaToken().getStringValue();
        String tableName = dropTable.getTableToken().getStringValue();
        SysCatalog.checkTable(schemaName, tableName, false);
    }
}
