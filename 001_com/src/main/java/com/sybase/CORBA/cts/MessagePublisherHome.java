/*
 * A remote CORBA object type that joins the base object interface with the publisher factory
 * operation.
 */
package com.sybase.CORBA.cts;

public interface MessagePublisherHome extends org.omg.CORBA.Object, MessagePublisherHomeOperations {
}
