/*
 * Callback taking an argument and a result object, returning an object; may throw.
 */
package com.sybase.CORBA.idl;

public interface Operator
{
    public Object apply (Object arg, Object result) throws Exception;
}
