package com.taldevex.session;

import com.taldevex.database.database;
import com.taldevex.dbexcp.dbexcpException;

public class sessionManager
{
    public static sessionManager getSessionManager()
    {
	throw new UnsupportedOperationException("sessionManager.getSessionManager");
    }

    public static Session getCurrentSession() throws dbexcpException
    {
	throw new UnsupportedOperationException("sessionManager.getCurrentSession");
    }

    public static database getCurrentDatabase() throws dbexcpException
    {
	throw new UnsupportedOperationException("sessionManager.getCurrentDatabase");
    }

    public void printErrorInfo(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("sessionManager.printErrorInfo");
    }

    public boolean getServerFlag() throws dbexcpException
    {
	throw new UnsupportedOperationException("sessionManager.getServerFlag");
    }

    public void verifyMultipleDatabases(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("sessionManager.verifyMultipleDatabases");
    }

    public boolean getNewEmbeddedFlag() throws dbexcpException
    {
	throw new UnsupportedOperationException("sessionManager.getNewEmbeddedFlag");
    }

    public void printDebugInfo(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("sessionManager.printDebugInfo");
    }

    public boolean isTempTableActive(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("sessionManager.isTempTableActive");
    }
}
