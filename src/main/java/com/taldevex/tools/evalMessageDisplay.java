/*
 * Prints the evaluation notice to standard error on the first show call; after that call, or after
 * dispose, show prints nothing.
 */
package com.taldevex.tools;

import com.taldevex.dbexcp.dbexcpException;

/** Shows the evaluation notice once, until disposed. */
public class evalMessageDisplay
{
    private boolean shown;

    public evalMessageDisplay() throws dbexcpException
    {
    }

    public synchronized void show()
    {
	if (!shown)
	    System.err.println("5.2 ECF build 294 evaluation version ");
	shown = true;
    }

    public synchronized void dispose() throws dbexcpException
    {
	shown = true;
    }
}
