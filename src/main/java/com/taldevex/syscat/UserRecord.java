/*
 * Maps a row of the "user" catalog table, keyed by name alone. The userId field is written by
 * setUserId and read by getUserId, but it is not among the key fields passed to CatalogRecord.
 */
package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

/**
 * A user: its authorization id and name. Key: name.
 */
public class UserRecord extends CatalogRecord
{
    public UserRecord() throws dbexcpException
    {
	super("user", "name");
    }

    public void setName(String name) throws dbexcpException
    {
	set("name", name);
    }

    public void setUserId(int userId) throws dbexcpException
    {
	set("userId", userId);
    }

    public int getUserId() throws dbexcpException
    {
	return getInt("userId");
    }

    public String getName() throws dbexcpException
    {
	return getString("name");
    }
}
