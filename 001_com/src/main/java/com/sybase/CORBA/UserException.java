/*
 * Unchecked exception carrying the reply input stream and repository id of a user exception, with
 * static helpers to test an output stream's class and format a message.
 */
package com.sybase.CORBA;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class UserException extends java.lang.RuntimeException
{
	public UserException(InputStream is, String typeid)
	{
		input = is;
		type = typeid;
	}

	/**
	 * Matches the exact class name, so a subclass of that stream class returns false.
	 */
	static public boolean ok(OutputStream os)
	{
		String name = os.getClass().getName();
		if( name.equals("com.sybase.CORBA.iiop.OutputStream") )
			return true;

		return false;
	}

	/**
	 * For a CORBA user exception the message is used if present; otherwise toString() supplies the
	 * name.
	 */
	static public String toString(String s, java.lang.Throwable e)
	{
		String name = null;
		if( e instanceof org.omg.CORBA.UserException )
			name = e.getMessage();
		if( name == null )
			name = e.toString();
		StringBuffer sb = new StringBuffer();
		sb.append("UserException - ");
		sb.append(s);
		sb.append(" - ");
		sb.append(name);
		return sb.toString();
	}

	public InputStream input;
	public String type;
}
