package com.sybase.CORBA.idl;

/** An interface that is implemented by classes with a single method.
 */
public interface Function
{
    /** Perform some operation on the obj.
     * @param obj An object to operate on.
     * @return The return value may be null or another object.
     */
    public Object apply(Object obj) throws Exception;
}
