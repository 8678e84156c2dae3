/*
 * Supplies the cache with syscatPage objects. makePage returns a new one on each call, which gives
 * catalog image pages their chained layout.
 */
package com.taldevex.syscat;

import com.taldevex.cache.cachePage;
import com.taldevex.cache.cachePageType;
import com.taldevex.dbexcp.dbexcpException;

public class syscatPageType extends cachePageType
{
    public syscatPageType() throws dbexcpException
    {
    }

    protected cachePage makePage()
    {
	return new syscatPage();
    }
}
