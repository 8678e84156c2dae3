package com.taldevex.def;

import com.taldevex.parse.parseToken;

/**
 * The name of a user or role as written in a statement; the parser gives its token.
 */
public class AuthorizationIdentifier
{
    private final parseToken token;

    public AuthorizationIdentifier(parseToken token)
    {
	this.token = token;
    }

    public parseToken getToken()
    {
	return token;
    }
}
