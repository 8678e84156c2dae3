package com.taldevex.cache;

import com.taldevex.ckpoint.ckpointManager;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.dbga.dbgaMain;
import com.taldevex.dbga.dbgaProcessIniProps;
import com.taldevex.dpage.headerPageType;
import com.taldevex.file.databaseFile;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The page cache that a database extends: pages of its files by file id and page number, read
 * through the files the database opens and written back when dirty.
 */
public abstract class cacheManager
{
    // the version of the database layout this code writes
    private static final int DB_VERSION = 1;

    // the database size the licence allows (0: no limit)
    private static int licensedDbSize;

    private final Map<Long, cachePage> pages = new HashMap<>();

    public cacheManager()
    {
    }

    public abstract databaseFile getDatabaseFile(int fileId) throws dbexcpException;

    public abstract void syncDataPages() throws dbexcpException;

    public abstract ckpointManager getCheckPointManager();

    public abstract boolean isReadOnlyMedia();

    public static dbgaProcessIniProps getProcessIniProps()
    {
	return dbgaMain.getProcessIniProps();
    }

    public static void setDbSize() throws dbexcpException
    {
	licensedDbSize = dbgaMain.getLicDatabaseSize();
    }

    public int getDbVersion()
    {
	return DB_VERSION;
    }

    /** Page 0 of a file, read from it or, when create is set, made new. */
    public cachePage getPageZero(int fileId, headerPageType type, boolean create) throws dbexcpException
    {
	return getPage(fileId, 0, type, create);
    }

    /** A cached page, read from its file when not cached yet; the caller unpins it. */
    public cachePage getPage(int fileId, int pageNo, cachePageType type) throws dbexcpException
    {
	return getPage(fileId, pageNo, type, false);
    }

    /** A new, zeroed page of the base file; the caller unpins it. */
    public cachePage getNewPage(int pageNo, cachePageType type) throws dbexcpException
    {
	return getPage(0, pageNo, type, true);
    }

    /** The cached page, or one read from its file; with create a new, zeroed one to be written. */
    private synchronized cachePage getPage(int fileId, int pageNo, cachePageType type, boolean create)
	throws dbexcpException
    {
	cachePage page = create ? null : pages.get(key(fileId, pageNo));
	if (page == null)
	{
	    databaseFile file = getDatabaseFile(fileId);
	    page = type.makePage();
	    page.init(fileId, pageNo, new byte[file.getPageSize()]);
	    page.dirty = create;
	    try
	    {
		if (!create)
		    file.readPage(pageNo, page.getBytes());
	    }
	    catch (IOException ioe)
	    {
		throw new dbexcpException(50001, ioe.toString());
	    }
	    pages.put(key(fileId, pageNo), page);
	}
	page.pinCount++;
	return page;
    }

    /** Writes the page to its file and syncs the file. */
    public synchronized void forceWrite(cachePage page) throws dbexcpException
    {
	write(page);
	try
	{
	    getDatabaseFile(page.fileId).sync();
	}
	catch (IOException ioe)
	{
	    throw new dbexcpException(50001, ioe.toString());
	}
    }

    /** Writes the dirty pages and syncs the files; read-only media are not written. */
    public synchronized void writeAllBuffers() throws dbexcpException
    {
	if (isReadOnlyMedia())
	    return;
	for (cachePage page : pages.values())
	{
	    if (page.dirty)
		write(page);
	}
	syncDataPages();
    }

    private void write(cachePage page) throws dbexcpException
    {
	try
	{
	    getDatabaseFile(page.fileId).writePage(page.pageNo, page.getBytes());
	    page.dirty = false;
	}
	catch (IOException ioe)
	{
	    throw new dbexcpException(50001, ioe.toString());
	}
    }

    /** Drops every cached page; the database has written what it keeps. */
    public synchronized void closeDatabase() throws dbexcpException
    {
	pages.clear();
    }

    public Object getCacheManager() throws dbexcpException
    {
	return this;
    }

    public void writeAllBuffersAndCheckpoint() throws dbexcpException
    {
	writeAllBuffers();
	getCheckPointManager().checkpoint(false);
    }

    private static long key(int fileId, int pageNo)
    {
	return ((long) fileId << 32) | (pageNo & 0xffffffffL);
    }
}
