/*
 * Static exception helpers: one spots a rolled-back transaction by searching the string form, and
 * one prints the stack trace before returning a short class-name summary.
 */
package com.sybase.CORBA;

public class SystemException
{
	public static boolean isTransactionRolledback(org.omg.CORBA.SystemException e)
	{
		String s = e.toString();
		if( s.indexOf("TRANSACTION_ROLLEDBACK") != -1 )
			return true;

		return false;
	}

	public static String toString(java.lang.Throwable e)
	{
		e.printStackTrace();
		StringBuffer s = new StringBuffer();
		s.append("SystemException - ");
		s.append(e.getClass().getName());
		return s.toString();
	}
}
