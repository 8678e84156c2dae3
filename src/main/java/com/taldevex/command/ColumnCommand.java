/*
 * A command that also exposes its target columns as a list.
 */
package com.taldevex.command;

import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;

public interface ColumnCommand extends Command
{
    collxnVector getTargetColumns() throws dbexcpException;
}
