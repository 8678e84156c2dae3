package com.taldevex.dcbpg;

import com.taldevex.cache.cachePage;
import java.util.Map;
import java.util.TreeMap;

/** Page 1 of the base file: the file id map (map index and page size in K per entry). */
public class dcbPage extends cachePage
{
    public Map<Integer, Integer> getFileIdMap()
    {
	Map<Integer, Integer> map = new TreeMap<>();
	for (int i = 0, count = getInt(0); i < count; i++)
	    map.put(getInt(4 + 8 * i), getInt(8 + 8 * i));
	return map;
    }

    public void setFileIdMap(Map<Integer, Integer> map)
    {
	int i = 0;
	for (Map.Entry<Integer, Integer> entry : map.entrySet())
	{
	    putInt(4 + 8 * i, entry.getKey());
	    putInt(8 + 8 * i++, entry.getValue());
	}
	putInt(0, i);
    }
}
