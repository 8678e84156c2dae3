/*
 * Object name as a schema token, null unless given to the constructor, and an object token set
 * afterwards by setObjectName or SchemaObjectName.append.
 */
package com.taldevex.def;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.parse.parseToken;

/**
 * A schema object name: an optional schema token and the object token.
 */
public class QualifiedName implements ObjectNameReference
{
    protected parseToken schema;
    protected parseToken name;

    public QualifiedName()
    {
    }

    public QualifiedName(parseToken schema)
    {
	this.schema = schema;
    }

    public void setObjectName(parseToken name) throws dbexcpException
    {
	this.name = name;
    }

    public parseToken getSchemaToken()
    {
	return schema;
    }

    public parseToken getObjectToken()
    {
	return name;
    }

    /**
     * getSchema and getName return the same tokens as getSchemaToken and getObjectToken, which is
     * how this class meets ObjectNameReference.
     */
    public parseToken getSchema()
    {
	return schema;
    }

    public parseToken getName()
    {
	return name;
    }
}
