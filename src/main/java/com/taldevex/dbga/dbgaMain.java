package com.taldevex.dbga;

import com.taldevex.dbexcp.dbexcpException;
import java.util.Properties;

public class dbgaMain
{
    public static dbgaDatabaseIniProps setDbProps()
    {
	throw new UnsupportedOperationException("dbgaMain.setDbProps");
    }

    public static dbgaSessionIniProps setSessionProps(Object arg0)
    {
	throw new UnsupportedOperationException("dbgaMain.setSessionProps");
    }

    public static dbgaProcessIniProps getProcessIniProps()
    {
	throw new UnsupportedOperationException("dbgaMain.getProcessIniProps");
    }

    public static Object getLicAutoExp() throws dbexcpException
    {
	throw new UnsupportedOperationException("dbgaMain.getLicAutoExp");
    }

    public static int getLicDatabaseSize() throws dbexcpException
    {
	throw new UnsupportedOperationException("dbgaMain.getLicDatabaseSize");
    }

    public static void addLicProps(Properties arg0, dbgaProcessIniProps arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("dbgaMain.addLicProps");
    }

    public static long getExpirationLong(String arg0)
    {
	throw new UnsupportedOperationException("dbgaMain.getExpirationLong");
    }
}
