package com.taldevex.dschema;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.def.Identifier;

public class DropSchemaCommand
{
    public DropSchemaCommand() throws dbexcpException
    {
    }

    public void setSchema(Identifier arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("DropSchemaCommand.setSchema");
    }

    public void execute() throws dbexcpException
    {
	throw new UnsupportedOperationException("DropSchemaCommand.execute");
    }
}
