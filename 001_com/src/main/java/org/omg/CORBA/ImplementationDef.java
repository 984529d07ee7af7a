package org.omg.CORBA;

/**
 * Describes an object's implementation in the repository; the older mapping of
 * Object._get_implementation returns it.
 */
public interface ImplementationDef extends org.omg.CORBA.Object
{
}
