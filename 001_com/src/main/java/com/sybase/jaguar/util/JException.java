package com.sybase.jaguar.util;

import com.sybase.jaguar.beans.enterprise.RollbackException;

/**
 * JException is an exception used by the Jaguar classes.
 */

public class JException extends java.lang.Exception
{
	/**
	 * Every message comes from this wrapped exception. The superclass is never given a message, so
	 * getMessage must be overridden to read from here.
	 */
	private Exception	exception;

	/**
	 * The JException constructor.
	 * @param e the exception.
	 */
    public JException(Exception e)
	{
       exception = e;
	}

	/**
	 * The JException constructor.
     * @param message the error message.
	 */
    public JException(String message)
	{
       // A message-only JException wraps a plain Exception so that getMessage keeps a single
       // source.
       exception = new Exception(message);
	}

	/**
	 * Returns the detail message of the exception.
     * @return the detail message of the exception.
	 */
    public String getMessage()
	{
       return exception.getMessage();
	}

	/**
	 * Determines whether the throwable is a checked exception other than
	 * a RollbackException.
	 */
	public static boolean _catch(Throwable theThrowable)
	{
		// True only for checked exceptions. RuntimeException, RollbackException and every Error
		// return false.
		boolean catchThrowable = false;
		if(theThrowable instanceof java.lang.Exception
		&& ! (theThrowable instanceof java.lang.RuntimeException)
		&&   !(theThrowable instanceof RollbackException))
	   { 
           catchThrowable = true; 
       }
		 
		
		return catchThrowable;
	}
	
	/**
	 * Return the appropriate string error message.
	 */
	public static String _throw(Throwable theThrowable)
	{
		String errMessage = null;
		// A JException yields its bare message. Any other throwable yields toString, which
		// includes its class name.
		if (theThrowable instanceof JException)
			errMessage = theThrowable.getMessage();
		else
			errMessage = theThrowable.toString();

		// Callers never get null; a missing message becomes "".
		if (errMessage == null)
			errMessage =  "";
		
		return errMessage;
	}  
}
