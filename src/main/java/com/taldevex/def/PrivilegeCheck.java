package com.taldevex.def;

public interface PrivilegeCheck
{
}
