/*
 * Joins org.omg.CORBA.Object with the operations declared in ServletServiceHomeOperations.
 */
package com.sybase.jaguar.servlet;

public interface ServletServiceHome extends org.omg.CORBA.Object, ServletServiceHomeOperations {
}
