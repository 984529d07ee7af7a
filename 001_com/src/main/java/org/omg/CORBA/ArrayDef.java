package org.omg.CORBA;

/**
 *  <tt>ArrayDef</tt> definition: interface ArrayDefOperations
 */
public interface ArrayDef extends IDLType, Object, ArrayDefOperations { }
