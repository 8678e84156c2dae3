package com.taldevex.dbexcp;

/**
 * The engine's checked exception: an error code and the arguments of its message. No message
 * texts are kept here; the message shows the code and the arguments.
 */
public class dbexcpException extends Exception
{
    private final int errorCode;
    private final Object[] arguments;

    public dbexcpException(int errorCode)
    {
	this(errorCode, new Object[0]);
    }

    public dbexcpException(int errorCode, Object[] arguments)
    {
	super(format(errorCode, arguments));
	this.errorCode = errorCode;
	this.arguments = arguments;
    }

    public dbexcpException(int errorCode, String argument)
    {
	this(errorCode, new Object[] { argument });
    }

    public int getErrorCode()
    {
	return errorCode;
    }

    public Object[] getArguments()
    {
	return arguments;
    }

    private static String format(int errorCode, Object[] arguments)
    {
	StringBuilder text = new StringBuilder("error " + errorCode);
	for (int i = 0; arguments != null && i < arguments.length; i++)
	{
	    text.append(i == 0 ? ": " : ", ").append(arguments[i]);
	}
	return text.toString();
    }
}
