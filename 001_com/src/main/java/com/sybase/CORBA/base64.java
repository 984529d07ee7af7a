package com.sybase.CORBA;

/**
 * Base64 text of a string whose characters are bytes (ISO-8859-1), with '=' padding.
 */
public class base64
{
    public static String encode(String s)
    {
	try {
	    return java.util.Base64.getEncoder().encodeToString(s.getBytes("iso-8859-1"));
	} catch (java.io.UnsupportedEncodingException e) {
	    throw new org.omg.CORBA.DATA_CONVERSION(e.toString());
	}
    }
}
