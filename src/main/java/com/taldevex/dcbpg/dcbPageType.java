/*
 * Page type whose makePage builds dcbPage objects, the page holding the base file's file id map.
 */
package com.taldevex.dcbpg;

import com.taldevex.cache.cachePage;
import com.taldevex.cache.cachePageType;
import com.taldevex.dbexcp.dbexcpException;

public class dcbPageType extends cachePageType
{
    public dcbPageType() throws dbexcpException
    {
    }

    protected cachePage makePage()
    {
	return new dcbPage();
    }
}
