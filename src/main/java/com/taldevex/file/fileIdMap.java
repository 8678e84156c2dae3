package com.taldevex.file;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.dbga.dbgaMain;
import com.taldevex.dcbpg.dcbPage;
import com.taldevex.dcbpg.dcbPageType;
import com.taldevex.session.sessionManager;
import java.util.Map;
import java.util.TreeMap;

/**
 * The page size in K of each map index, kept in the dcb page (page 1) of the current database.
 * An index with no entry uses the default page size.
 */
public class fileIdMap
{
    private static final int DCB_PAGE = 1;

    private Map<Integer, Integer> pageSizes = new TreeMap<>();
    private int defaultPageSizeInK;
    // while recovering the map on the media is left as it is; reload reads it afterwards
    private boolean recovering;

    public fileIdMap() throws dbexcpException
    {
    }

    public void setRecovering(boolean recovering) throws dbexcpException
    {
	this.recovering = recovering;
    }

    public void reload() throws dbexcpException
    {
	dcbPage page = getPage();
	pageSizes = page.getFileIdMap();
	page.unpin();
    }

    public void write() throws dbexcpException
    {
	if (recovering)
	    return;
	pageSizes.put(0, defaultPageSizeInK);
	dcbPage page = getPage();
	page.setFileIdMap(pageSizes);
	page.unpin();
	sessionManager.getCurrentDatabase().forceWrite(page);
    }

    public int getPageSizeInK(int mapIndex) throws dbexcpException
    {
	Integer sizeInK = pageSizes.get(mapIndex);
	return (sizeInK != null) ? sizeInK : defaultPageSizeInK;
    }

    public void setDefaultPageSizeInK(int sizeInK) throws dbexcpException
    {
	defaultPageSizeInK = sizeInK;
    }

    /** After the database's file options are applied: new entries take the page size set now. */
    public void loadOptions(String databaseName) throws dbexcpException
    {
	defaultPageSizeInK = dbgaMain.setDbProps().getIntValue("database.pagesize") / 1024;
    }

    private dcbPage getPage() throws dbexcpException
    {
	return (dcbPage) sessionManager.getCurrentDatabase().getPage(0, DCB_PAGE, new dcbPageType());
    }
}
