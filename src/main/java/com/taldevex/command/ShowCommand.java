/*
 * A command that also exposes a table reference and a query object.
 */
package com.taldevex.command;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.ref.TableRef;

public interface ShowCommand extends Command
{
    TableRef getTableRef() throws dbexcpException;

    Object getQuery() throws dbexcpException;
}
