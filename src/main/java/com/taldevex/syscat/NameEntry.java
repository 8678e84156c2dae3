package com.taldevex.syscat;

import com.taldevex.dbexcp.dbexcpException;

/**
 * The name entries (SysNameEntry rows) keyed by schema and name (set through addKey).
 */
public class NameEntry extends CatalogRecord
{
    public NameEntry() throws dbexcpException
    {
	super(SysNameEntry.TABLE, "schemaId", "name");
    }
}
