/*
 * Remote CORBA object type combining ThreadOperations with standard object behavior.
 */
package com.sybase.CORBA.cts;

public interface Thread
    extends org.omg.CORBA.Object, ThreadOperations
{
}
