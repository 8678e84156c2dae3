package com.taldevex.dbga;

public class dbgaProcessIniProps
{
    public boolean getBooleanValue(String arg0)
    {
	throw new UnsupportedOperationException("dbgaProcessIniProps.getBooleanValue");
    }

    public String getStrValue(String arg0)
    {
	throw new UnsupportedOperationException("dbgaProcessIniProps.getStrValue");
    }
}
