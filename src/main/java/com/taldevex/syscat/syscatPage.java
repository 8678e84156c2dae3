package com.taldevex.syscat;

import com.taldevex.cache.cachePage;

/**
 * One page of the checkpointed catalog image: the next page of the chain, the image bytes held
 * here and whether the image goes on past this page.
 */
public class syscatPage extends cachePage
{
    private static final int NEXT = 0, LENGTH = 4, MORE = 8, DATA = 12;

    public int getNextPage()
    {
	return getInt(NEXT);
    }

    public boolean hasMore()
    {
	return getInt(MORE) != 0;
    }

    public int getCapacity()
    {
	return getSize() - DATA;
    }

    /** The image bytes held in this page. */
    public byte[] getImagePart()
    {
	byte[] part = new byte[getInt(LENGTH)];
	getBytes(DATA, part, 0, part.length);
	return part;
    }

    /** Stores length bytes of image from start; nextPage is where the image goes on (0: it ends). */
    public void setImagePart(byte[] image, int start, int length, int nextPage)
    {
	putBytes(DATA, image, start, length);
	putInt(LENGTH, length);
	putInt(MORE, nextPage != 0 ? 1 : 0);
	if (nextPage != 0)
	    putInt(NEXT, nextPage);
    }
}
