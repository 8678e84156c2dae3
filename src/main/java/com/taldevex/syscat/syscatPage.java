package com.taldevex.syscat;

import com.taldevex.cache.cachePage;

public class syscatPage extends cachePage
{
}
