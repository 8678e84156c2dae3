package com.taldevex.spmgr;

import com.taldevex.cache.cacheManager;
import com.taldevex.dbexcp.dbexcpException;

/** Gives out base-file pages after the four fixed ones (header, dcb, space, first syscat). */
public class spaceAllocator
{
    private static final int SPACE_PAGE = 2, FIRST_FREE_PAGE = 4;

    public spaceAllocator() throws dbexcpException
    {
    }

    public synchronized int allocatePage(cacheManager cache) throws dbexcpException
    {
	spacePage page = (spacePage) cache.getPage(0, SPACE_PAGE, new spacePageType());
	int pageNo = Math.max(page.getNextFreePage(), FIRST_FREE_PAGE);
	page.setNextFreePage(pageNo + 1);
	page.unpin();
	return pageNo;
    }
}
