/*
 * Remote MessageMover reference type, combining CORBA Object with its operations.
 */
package com.sybase.CORBA.cts;

public interface MessageMover extends org.omg.CORBA.Object, MessageMoverOperations
{
}
