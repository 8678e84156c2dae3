package com.taldevex.tools;

import com.taldevex.dbexcp.dbexcpException;

public class evalMessageDisplay
{
    public evalMessageDisplay() throws dbexcpException
    {
    }

    public void show()
    {
	throw new UnsupportedOperationException("evalMessageDisplay.show");
    }

    public void dispose() throws dbexcpException
    {
	throw new UnsupportedOperationException("evalMessageDisplay.dispose");
    }
}
