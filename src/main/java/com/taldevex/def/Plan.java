package com.taldevex.def;

public interface Plan
{
}
