/*
 * Session settings object that dbgaMain.setSessionProps creates; it holds no values.
 */
package com.taldevex.dbga;

public class dbgaSessionIniProps
{
}
