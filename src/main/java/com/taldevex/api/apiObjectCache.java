/*
 * An empty class: its constructor does nothing, holding no state.
 */
package com.taldevex.api;

import com.taldevex.dbexcp.dbexcpException;

public class apiObjectCache
{
    public apiObjectCache() throws dbexcpException
    {
    }
}
