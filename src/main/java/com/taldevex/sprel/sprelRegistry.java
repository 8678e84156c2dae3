package com.taldevex.sprel;

import com.taldevex.dbexcp.dbexcpException;

/** The registry of the stored routines' classes, kept for the database that loaded it. */
public class sprelRegistry
{
    private String databaseName;

    public sprelRegistry() throws dbexcpException
    {
    }

    public synchronized void load(String databaseName) throws dbexcpException
    {
	this.databaseName = databaseName;
    }
}
