/*
 * Page type making spacePage objects; spaceAllocator passes it to getPage and casts the page it
 * returns.
 */
package com.taldevex.spmgr;

import com.taldevex.cache.cachePage;
import com.taldevex.cache.cachePageType;
import com.taldevex.dbexcp.dbexcpException;

public class spacePageType extends cachePageType
{
    public spacePageType() throws dbexcpException
    {
    }

    protected cachePage makePage()
    {
	return new spacePage();
    }
}
