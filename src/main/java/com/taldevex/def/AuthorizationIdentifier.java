package com.taldevex.def;

import com.taldevex.parse.parseToken;

public class AuthorizationIdentifier
{
    public parseToken getToken()
    {
	throw new UnsupportedOperationException("AuthorizationIdentifier.getToken");
    }
}
