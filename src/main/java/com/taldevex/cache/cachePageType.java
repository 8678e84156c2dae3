package com.taldevex.cache;

/** The kind of a page: makes the page object that reads its fields. */
public abstract class cachePageType
{
    protected abstract cachePage makePage();
}
