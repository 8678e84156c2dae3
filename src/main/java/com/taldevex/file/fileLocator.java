package com.taldevex.file;

import com.taldevex.dbexcp.dbexcpException;
import java.io.File;

public class fileLocator
{
    public static File locate(String arg0, String arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("fileLocator.locate");
    }
}
