/*
 * A cache page type whose makePage builds a new headerPage each time it is called.
 */
package com.taldevex.dpage;

import com.taldevex.cache.cachePage;
import com.taldevex.cache.cachePageType;
import com.taldevex.dbexcp.dbexcpException;

public class headerPageType extends cachePageType
{
    public headerPageType() throws dbexcpException
    {
    }

    protected cachePage makePage()
    {
	return new headerPage();
    }
}
