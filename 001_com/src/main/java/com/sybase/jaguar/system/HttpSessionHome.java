package com.sybase.jaguar.system;

/**
 * CORBA object type for the HttpSessionHome operations, adding no members of its own.
 */
public interface HttpSessionHome
    extends
        org.omg.CORBA.Object,
    HttpSessionHomeOperations{
}
