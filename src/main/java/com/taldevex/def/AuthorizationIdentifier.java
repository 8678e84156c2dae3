package com.taldevex.def;

import com.taldevex.parse.parseToken;

/**
 * The name of a user or role as written in a statement; the parser gives its token.
 */
public abstract class AuthorizationIdentifier
{
    public abstract parseToken getToken();
}
