package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

/**
 * A privilege granted on a schema or an object in it to an authorization id (user or role) by a
 * grantor; grantable 1 means it was granted with grant option.
 */
public class GrantRecord extends CatalogRecord
{
    protected GrantRecord(String table, String... keys)
    {
	super(table, keys);
    }

    public void setSchemaId(int schemaId) throws dbexcpException
    {
	set("schemaId", schemaId);
    }

    public void setGranteeId(int granteeId) throws dbexcpException
    {
	set("granteeId", granteeId);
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
