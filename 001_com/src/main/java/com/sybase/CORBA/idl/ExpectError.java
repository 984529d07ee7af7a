/*
 * Syntax error that names the token expected, quoting single characters, e.g. expected ';'.
 */
package com.sybase.CORBA.idl;

class ExpectError extends SyntaxError
{
    ExpectError(List position, String expect)
    {
	super(position, "expected " + quoteChar(expect));
    }

    private static String quoteChar(String s)
    {
	if(s.length() == 1)
	    return "'" + s + "'";
	return s;
    }
}
