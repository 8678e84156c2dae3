/*
 * Holds a row of the "schema" catalog table, keyed by schemaId only. Setters store each field by
 * name, and getters read the same names back: the ids as ints, and the name and both markers as
 * strings. tableBoot fills every field for the system schema before inserting it, setting both
 * markers to "Y" and the owner to SYSTEM_USER.
 */
package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

/**
 * A schema: id, name, owner and the two markers of the system schema. Key: schema id.
 */
public class schemaEntry extends CatalogRecord
{
    public schemaEntry() throws dbexcpException
    {
	super("schema", "schemaId");
    }

    public void setSchemaId(int schemaId) throws dbexcpException
    {
	set("schemaId", schemaId);
    }

    public void setName(String name) throws dbexcpException
    {
	set("name", name);
    }

    public void setOwnerId(int ownerId) throws dbexcpException
    {
	set("ownerId", ownerId);
    }

    public void setUnicodeMarker(String unicodeMarker) throws dbexcpException
    {
	set("unicodeMarker", unicodeMarker);
    }

    public void setNillableMarker(String nillableMarker) throws dbexcpException
    {
	set("nillableMarker", nillableMarker);
    }

    public int getSchemaId() throws dbexcpException
    {
	return getInt("schemaId");
    }

    public String getName() throws dbexcpException
    {
	return getString("name");
    }

    /**
     * The owner is an authorization id; for the system schema it is tableBoot.SYSTEM_USER (2).
     */
    public int getOwnerId() throws dbexcpException
    {
	return getInt("ownerId");
    }

    public String getUnicodeMarker() throws dbexcpException
    {
	return getString("unicodeMarker");
    }

    public String getNillableMarker() throws dbexcpException
    {
	return getString("nillableMarker");
    }
}
