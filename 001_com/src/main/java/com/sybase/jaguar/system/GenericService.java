/*
 * CORBA object type for GenericService operations, adding no members of its own.
 */
package com.sybase.jaguar.system;

public interface GenericService
    extends
        org.omg.CORBA.Object,
    GenericServiceOperations{
}
