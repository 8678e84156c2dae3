package com.taldevex.dt;

import com.taldevex.dbexcp.dbexcpException;

public class Validator
{
    public Validator() throws dbexcpException
    {
    }
}
