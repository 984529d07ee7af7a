/*
 * Combines the container, contained, IDL type and object views of an interface definition.
 */
package org.omg.CORBA;

public interface InterfaceDef

  extends

    org.omg.CORBA.Container,
    org.omg.CORBA.Contained,
    org.omg.CORBA.IDLType,
    org.omg.CORBA.Object,
    org.omg.CORBA.InterfaceDefOperations
{
}
