/*
 * Read access to an object's name and schema tokens, as QualifiedName implements it.
 */
package com.taldevex.def;

import com.taldevex.parse.parseToken;

public interface ObjectNameReference
{
    parseToken getName();

    parseToken getSchema();
}
