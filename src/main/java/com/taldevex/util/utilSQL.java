package com.taldevex.util;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.dt.DataType;

public class utilSQL
{
    public static String getTypeName(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("utilSQL.getTypeName");
    }

    public static String getTypeClassName(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("utilSQL.getTypeClassName");
    }

    public static boolean isTypeNumeric(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("utilSQL.isTypeNumeric");
    }

    public static int columnDisplaySize(DataType arg0, Object arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("utilSQL.columnDisplaySize");
    }
}
