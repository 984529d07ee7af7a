package org.omg.CORBA;

/**
 *  <tt>ConstantDef</tt> definition: interface ConstantDefOperations
 */
public interface ConstantDef extends Contained, Object, ConstantDefOperations { }
