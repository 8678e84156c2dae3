package com.taldevex.spmgr;

import com.taldevex.cache.cachePage;

public class spacePage extends cachePage
{
}
