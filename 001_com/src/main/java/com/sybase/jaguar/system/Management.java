/*
 * Typed CORBA reference combining org.omg.CORBA.Object with the ManagementOperations methods.
 */
package com.sybase.jaguar.system;

public interface Management extends org.omg.CORBA.Object, ManagementOperations {
}
