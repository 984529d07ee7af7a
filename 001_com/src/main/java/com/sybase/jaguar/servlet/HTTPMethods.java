package com.sybase.jaguar.servlet;

/**
 * This is a helper class used internally. It defines the HTTP methods
 * with integer values and these are the values returned. It also manages a string table 
 * that keeps the string representation for the methods.
 * 
 * To add a new method, add both its constant and its entry in the array at the same time.
 */

public final class HTTPMethods
{
    protected final static int  INVALID=  0;
    protected final static int  GET    =  1;
    protected final static int  PUT    =  2;
    protected final static int  HEAD   =  3;
    protected final static int  POST   =  4;
    protected final static int  DELETE =  5;
    protected final static int  LINK   =  6;
    protected final static int  UNLINK =  7;
    protected final static int  OPTIONS =  8;
    protected final static int  TRACE =  9;
        
    /**
     * Must equal _methods.length and the highest constant.
     */
    protected final static int  MAX_HTTP_METHODS = 9;

    /**
     * Entry i holds the method whose constant is i + 1. The order must follow the constants above.
     */
    protected final static String[] _methods = new String[] 
			{ "GET", "PUT", "HEAD", "POST", "DELETE", "LINK", "UNLINK", "OPTIONS", "TRACE"};
    
    /**
     * Returns index + 1 so the result lines up with the constants, for example "POST" gives 4. The
     * match is case-sensitive, so "get" gives INVALID.
     */
    protected static int toInt(String method)
    {
        for (int i = 0; i < _methods.length; i++)
        {
            if (_methods[i].compareTo(method) == 0)
            {
                return i + 1;
            }
        }
        return INVALID;
    }

    /**
     * Returns null for INVALID or any value outside 1.._methods.length.
     */
    protected static String toString(int method)
    {
        if (method >= 1 && method <= _methods.length)
        {
            return _methods[method - 1];
        }
        return null;
    }
};
