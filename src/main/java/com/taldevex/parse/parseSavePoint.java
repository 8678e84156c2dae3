package com.taldevex.parse;

/**
 * A token position saved by the parser, to go back to it.
 */
public class parseSavePoint
{
    final int position;

    parseSavePoint(int position)
    {
	this.position = position;
    }
}
