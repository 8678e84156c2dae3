package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

/**
 * A grant of a whole schema to an authorization id; grantable 1 means with grant option.
 * Key: grantee, schema, grantor.
 */
public class SchemaGrant extends GrantRecord
{
    public SchemaGrant() throws dbexcpException
    {
	super("schemaGrant", "granteeId", "schemaId", "grantorId");
    }
}
