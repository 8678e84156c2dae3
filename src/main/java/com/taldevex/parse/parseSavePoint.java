package com.taldevex.parse;

public class parseSavePoint
{
}
