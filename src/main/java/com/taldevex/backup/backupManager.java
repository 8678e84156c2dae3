/*
 * An empty class: its constructor does nothing, holding no state.
 */
package com.taldevex.backup;

import com.taldevex.dbexcp.dbexcpException;

public class backupManager
{
    public backupManager() throws dbexcpException
    {
    }
}
