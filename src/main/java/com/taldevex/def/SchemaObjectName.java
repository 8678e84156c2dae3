package com.taldevex.def;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.parse.parseToken;

/**
 * A name built part by part: the schema given first, then the object name appended.
 */
public class SchemaObjectName extends QualifiedName
{
    public SchemaObjectName() throws dbexcpException
    {
    }

    public SchemaObjectName(parseToken schema) throws dbexcpException
    {
	super(schema);
    }

    public void append(parseToken part) throws dbexcpException
    {
	name = part;
    }
}
