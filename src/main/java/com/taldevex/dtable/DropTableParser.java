/*
 * Parses DROP TABLE: it creates a DropTableStatement and registers it as the command before
 * parsing. It then stores the qualified schema and table name and the result of parseDropBehavior
 * as the statement's cascade flag.
 */
package com.taldevex.dtable;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.def.QualifiedName;
import com.taldevex.parse.parseDDL;

public class DropTableParser extends parseDDL
{
    public void parseCommand()
    throws dbexcpException
    {
        DropTableStatement stmt = new DropTableStatement();
        setCommand(stmt);

        QualifiedName names = parseDDLSchemaObjectName();
        stmt.setNames(names);

        boolean cascade = parseDropBehavior();
        stmt.setCascade(cascade);
    }
}
