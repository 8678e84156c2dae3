package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

/**
 * A key (index) of a table: id, name (a key on one column is named after it) and type. Key: table, key.
 */
public class SysKey extends CatalogRecord
{
    public SysKey() throws dbexcpException
    {
	super("key", "tableId", "keyId");
    }

    public void setTableId(int tableId) throws dbexcpException
    {
	set("tableId", tableId);
    }

    public void setKeyId(int keyId) throws dbexcpException
    {
	set("keyId", keyId);
    }

    public void setName(String name) throws dbexcpException
    {
	set("name", name);
    }

    public void setKeyType(int keyType) throws dbexcpException
    {
	set("keyType", keyType);
    }

    public int getKeyId() throws dbexcpException
    {
	return getInt("keyId");
    }

    public int getKeyType() throws dbexcpException
    {
	return getInt("keyType");
    }

    public String getName() throws dbexcpException
    {
	return getString("name");
    }
}
