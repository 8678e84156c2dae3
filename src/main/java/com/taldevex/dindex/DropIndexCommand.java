package com.taldevex.dindex;

import com.taldevex.dbexcp.dbexcpException;

public class DropIndexCommand
{
    public static void dropIndex(int arg0, int arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("DropIndexCommand.dropIndex");
    }
}
