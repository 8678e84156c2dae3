package com.taldevex.parse;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.def.AuthorizationIdentifier;
import com.taldevex.def.SchemaObjectName;

/**
 * Base of the DDL statement parsers: object names, drop behaviour and authorization ids.
 */
public abstract class parseDDL extends parseDMLDQL
{
    public SchemaObjectName parseDDLSchemaObjectName() throws dbexcpException
    {
	return parseSchemaObjectName();
    }

    /**
     * CASCADE gives true, RESTRICT false; with neither the drop cascades, the default the drop
     * commands document.
     */
    public boolean parseDropBehavior() throws dbexcpException
    {
	if (acceptToken(parseToken.RESTRICT))
	    return false;
	acceptToken(parseToken.CASCADE);
	return true;
    }

    /** A user or role name. */
    public AuthorizationIdentifier parseAuthorizationIdentifier() throws dbexcpException
    {
	return new AuthorizationIdentifier(parseIdentifier());
    }
}
