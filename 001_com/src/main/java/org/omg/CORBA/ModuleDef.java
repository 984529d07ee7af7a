/*
 * Combines the container, contained and object views of a module definition.
 */
package org.omg.CORBA;

public interface ModuleDef

  extends

    org.omg.CORBA.Container,
    org.omg.CORBA.Contained,
    org.omg.CORBA.Object,
    org.omg.CORBA.ModuleDefOperations
{
}
