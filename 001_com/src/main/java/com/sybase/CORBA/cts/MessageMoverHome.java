/*
 * Remote reference type for the home that creates MessageMover objects.
 */
package com.sybase.CORBA.cts;

public interface MessageMoverHome extends org.omg.CORBA.Object, MessageMoverHomeOperations
{
}
