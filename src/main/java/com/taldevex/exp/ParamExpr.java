package com.taldevex.exp;

public class ParamExpr extends ValueExpr
{
}
