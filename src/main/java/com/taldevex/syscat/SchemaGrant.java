package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

/**
 * A grant of a whole schema to an authorization id; grantable 1 means with grant option.
 * Key: grantee, schema, grantor.
 */
public class SchemaGrant extends CatalogRecord
{
    static final String TABLE = "schemaGrant";

    public SchemaGrant() throws dbexcpException
    {
	super(TABLE, "granteeId", "schemaId", "grantorId");
    }

    public void setGranteeId(int granteeId) throws dbexcpException
    {
	set("granteeId", granteeId);
    }

    public void setSchemaId(int schemaId) throws dbexcpException
    {
	set("schemaId", schemaId);
    }

    public void setGrantorId(int grantorId) throws dbexcpException
    {
	set("grantorId", grantorId);
    }

    public void setGrantable(byte grantable) throws dbexcpException
    {
	set("grantable", grantable);
    }

    public byte getGrantable() throws dbexcpException
    {
	return getByte("grantable");
    }

    public int getGrantorId() throws dbexcpException
    {
	return getInt("grantorId");
    }

    public int getGranteeId() throws dbexcpException
    {
	return getInt("granteeId");
    }

    public int getSchemaId() throws dbexcpException
    {
	return getInt("schemaId");
    }
}
