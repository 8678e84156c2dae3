package com.taldevex.def;

public interface CommandExecutor
{
}
