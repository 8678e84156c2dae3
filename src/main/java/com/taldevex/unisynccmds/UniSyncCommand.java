/*
 * Adds no members to Command; it only gives implementing commands this type.
 */
package com.taldevex.unisynccmds;

import com.taldevex.command.Command;

public interface UniSyncCommand extends Command
{
}
