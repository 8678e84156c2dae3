package com.taldevex.util;

import com.taldevex.dbexcp.dbexcpException;
import java.io.File;
import java.util.Properties;

/**
 * STAND-IN THAT ALWAYS REFUSES. There is no way here to verify a licence: nothing is decoded and
 * no key exists. load answers 1 when no file is at the path, 3 when the file cannot be read and 2
 * (corrupt) otherwise, so opening a database is always refused.
 */
public class licenseLoader
{
    private static final licenseLoader instance = new licenseLoader();

    public static licenseLoader getInstance() throws dbexcpException
    {
	return instance;
    }

    /** Leaves props empty and answers the refusal code for the file at path. */
    public int load(String path, String product, Properties props) throws dbexcpException
    {
	File file = (path == null) ? null : new File(path);
	if (file == null || !file.isFile())
	    return 1;
	return file.canRead() ? 2 : 3;
    }
}
