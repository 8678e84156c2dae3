package com.taldevex.spmgr;

import com.taldevex.cache.cachePage;

/** Page 2 of the base file: the next page number not yet given out. */
public class spacePage extends cachePage
{
    int getNextFreePage()
    {
	return getInt(0);
    }

    void setNextFreePage(int pageNo)
    {
	putInt(0, pageNo);
    }
}
