package com.taldevex.parse;

public interface parseInterface
{
}
