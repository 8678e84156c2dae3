package com.taldevex.cache;

public class cachePageType
{
}
