package com.taldevex.dbga;

import java.util.Properties;

/** Process settings; they hold the licence values added with dbgaMain.addLicProps. */
public class dbgaProcessIniProps
{
    final Properties licProps = new Properties();

    public boolean getBooleanValue(String key)
    {
	return Boolean.parseBoolean(getStrValue(key));
    }

    public String getStrValue(String key)
    {
	return dbgaMain.getValue(key);
    }

    /** A value the licence gave, null when it gave none. */
    public String getLicenseValue(String key)
    {
	return licProps.getProperty(key);
    }
}
