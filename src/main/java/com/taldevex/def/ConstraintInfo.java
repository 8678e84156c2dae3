package com.taldevex.def;

public class ConstraintInfo
{
}
