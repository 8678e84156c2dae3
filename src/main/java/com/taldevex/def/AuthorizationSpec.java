package com.taldevex.def;

public class AuthorizationSpec
{
    public AuthorizationSpec()
    {
    }

    public void setIdentifier(AuthorizationIdentifier arg0)
    {
	throw new UnsupportedOperationException("AuthorizationSpec.setIdentifier");
    }

    public AuthorizationIdentifier getIdentifier()
    {
	throw new UnsupportedOperationException("AuthorizationSpec.getIdentifier");
    }
}
