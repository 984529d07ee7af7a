/*
 * Checked exception, carrying a message, for values that cannot be converted.
 */
package com.sybase.CORBA.expr;

public class ErrorValue extends Exception
{
    public ErrorValue(String msg)
    {
        super(msg);
    }
}
