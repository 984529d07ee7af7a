/*
 * Combines the contained and object views of an operation definition.
 */
package org.omg.CORBA;

public interface OperationDef

  extends

    org.omg.CORBA.Contained,
    org.omg.CORBA.Object,
    org.omg.CORBA.OperationDefOperations
{
}
