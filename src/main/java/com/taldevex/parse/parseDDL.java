package com.taldevex.parse;

import com.taldevex.command.Command;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.def.AuthorizationIdentifier;
import com.taldevex.def.SchemaObjectName;

public class parseDDL extends parseDMLDQL
{
    public parseDDL()
    {
    }

    public void parseCommand() throws dbexcpException
    {
	throw new UnsupportedOperationException("parseDDL.parseCommand");
    }

    public void setCommand(Command arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("parseDDL.setCommand");
    }

    public SchemaObjectName parseDDLSchemaObjectName() throws dbexcpException
    {
	throw new UnsupportedOperationException("parseDDL.parseDDLSchemaObjectName");
    }

    public boolean parseDropBehavior() throws dbexcpException
    {
	throw new UnsupportedOperationException("parseDDL.parseDropBehavior");
    }

    public AuthorizationIdentifier parseAuthorizationIdentifier() throws dbexcpException
    {
	throw new UnsupportedOperationException("parseDDL.parseAuthorizationIdentifier");
    }
}
