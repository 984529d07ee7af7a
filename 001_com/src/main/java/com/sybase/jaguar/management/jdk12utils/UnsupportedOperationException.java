/*
 * Unchecked exception, so callers need not declare it, carrying an optional message.
 */
package com.sybase.jaguar.management.jdk12utils;

public class UnsupportedOperationException extends RuntimeException
{
	public UnsupportedOperationException()
	{
		super();
	}

	public UnsupportedOperationException(String strMsg)
	{
		super(strMsg);
	}
}
