package com.taldevex.command;

/**
 * A parsed SQL statement ready to run.
 */
public interface Command
{
    int getCommandId();
}
