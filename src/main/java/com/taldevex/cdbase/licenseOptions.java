package com.taldevex.cdbase;

import com.taldevex.dbexcp.dbexcpException;

public class licenseOptions
{
    public static void load(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("licenseOptions.load");
    }

    public static boolean hasLogOptions() throws dbexcpException
    {
	throw new UnsupportedOperationException("licenseOptions.hasLogOptions");
    }

    public static boolean hasAttachOptions() throws dbexcpException
    {
	throw new UnsupportedOperationException("licenseOptions.hasAttachOptions");
    }

    public static boolean hasBaseOptions() throws dbexcpException
    {
	throw new UnsupportedOperationException("licenseOptions.hasBaseOptions");
    }

    public static void applyBaseOptions(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("licenseOptions.applyBaseOptions");
    }

    public static boolean hasFileOptions() throws dbexcpException
    {
	throw new UnsupportedOperationException("licenseOptions.hasFileOptions");
    }

    public static void applyFileOptions(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("licenseOptions.applyFileOptions");
    }

    public static boolean hasPathOptions() throws dbexcpException
    {
	throw new UnsupportedOperationException("licenseOptions.hasPathOptions");
    }

    public static void applyPathOptions(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("licenseOptions.applyPathOptions");
    }

    public static void applyAttachOptions(String arg0, Object arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("licenseOptions.applyAttachOptions");
    }

    public static boolean hasCacheOptions() throws dbexcpException
    {
	throw new UnsupportedOperationException("licenseOptions.hasCacheOptions");
    }

    public static void applyCacheOptions(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("licenseOptions.applyCacheOptions");
    }

    public static boolean hasLockOptions() throws dbexcpException
    {
	throw new UnsupportedOperationException("licenseOptions.hasLockOptions");
    }

    public static void applyLockOptions(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("licenseOptions.applyLockOptions");
    }

    public static boolean hasTransactionOptions() throws dbexcpException
    {
	throw new UnsupportedOperationException("licenseOptions.hasTransactionOptions");
    }

    public static void applyTransactionOptions(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("licenseOptions.applyTransactionOptions");
    }

    public static boolean hasSpaceOptions() throws dbexcpException
    {
	throw new UnsupportedOperationException("licenseOptions.hasSpaceOptions");
    }

    public static void applySpaceOptions(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("licenseOptions.applySpaceOptions");
    }

    public static boolean hasSprelOptions() throws dbexcpException
    {
	throw new UnsupportedOperationException("licenseOptions.hasSprelOptions");
    }

    public static void applySprelOptions(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("licenseOptions.applySprelOptions");
    }

    public static void applyLogOptions(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("licenseOptions.applyLogOptions");
    }

    public static boolean hasBackupOptions() throws dbexcpException
    {
	throw new UnsupportedOperationException("licenseOptions.hasBackupOptions");
    }

    public static void applyBackupOptions(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("licenseOptions.applyBackupOptions");
    }
}
