/*
 * Joins org.omg.CORBA.Object with the operations declared in ServletServiceOperations.
 */
package com.sybase.jaguar.servlet;

public interface ServletService extends org.omg.CORBA.Object, ServletServiceOperations {
}
