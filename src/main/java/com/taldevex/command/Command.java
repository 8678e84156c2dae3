package com.taldevex.command;

import com.taldevex.dbexcp.dbexcpException;

/**
 * A parsed SQL statement ready to run.
 */
public interface Command
{
    int getCommandId();

    void execute() throws dbexcpException;

    /** Runs after execute succeeded; most commands have nothing to do there. */
    default void afterExecute() throws dbexcpException
    {
    }
}
