package com.taldevex.def;

/**
 * The authorization a statement names (the user of DROP USER).
 */
public class AuthorizationSpec
{
    private AuthorizationIdentifier identifier;

    public AuthorizationSpec()
    {
    }

    public void setIdentifier(AuthorizationIdentifier identifier)
    {
	this.identifier = identifier;
    }

    public AuthorizationIdentifier getIdentifier()
    {
	return identifier;
    }
}
