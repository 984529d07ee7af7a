/*
 * Combines the typedef and object views of a native type definition.
 */
package org.omg.CORBA;

public interface NativeDef

  extends

    org.omg.CORBA.TypedefDef,
    org.omg.CORBA.Object,
    org.omg.CORBA.NativeDefOperations
{
}
