package com.sybase.jaguar.system;

/**
 * CORBA object type for the HttpSession operations, adding no members of its own.
 */
public interface HttpSession
    extends
        org.omg.CORBA.Object,
    HttpSessionOperations{
}
