package com.taldevex.dcbpg;

import com.taldevex.cache.cachePage;

public class dcbPage extends cachePage
{
}
