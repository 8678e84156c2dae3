package com.taldevex.jdbc;

import com.taldevex.dbexcp.dbexcpException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/** The pooled connections of a data source on a database, which registers the pool. */
public class jdbcConnPoolManager
{
    private final List<Connection> pool = new ArrayList<>();

    /** The database is closing: its pooled connections are dropped. */
    public synchronized void resetPoolManager() throws dbexcpException
    {
	pool.clear();
    }

    public synchronized void closePool() throws dbexcpException
    {
	try
	{
	    for (Connection connection : pool)
		connection.close();
	}
	catch (SQLException e)
	{
	    throw new dbexcpException(50001, e.toString());
	}
	pool.clear();
    }
}
