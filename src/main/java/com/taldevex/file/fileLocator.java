package com.taldevex.file;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.dbga.dbgaMain;
import java.io.File;

/** Finds a file by name in the folder that a setting names. */
public class fileLocator
{
    public static File locate(String name, String folderSetting) throws dbexcpException
    {
	return new File(dbgaMain.setDbProps().getStrValue(folderSetting), name);
    }
}
