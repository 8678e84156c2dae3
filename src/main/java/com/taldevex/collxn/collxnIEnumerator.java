package com.taldevex.collxn;

import java.util.Enumeration;

/**
 * An enumeration over a collection; releaseResources ends it early.
 */
public interface collxnIEnumerator extends Enumeration<Object>
{
    void releaseResources();
}
