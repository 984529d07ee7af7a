/*
 * Checked exception with an optional message and no extra state of its own.
 */
package com.sybase.jaguar.management.jdk12utils;

public class TooManyListenersException extends Exception
{
	public TooManyListenersException()
	{
		super();
	}

	public TooManyListenersException(String strMsg)
	{
		super(strMsg);
	}
}
