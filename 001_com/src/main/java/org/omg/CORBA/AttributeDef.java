package org.omg.CORBA;

/**
 * <tt>AttributeDef</tt> definition: interface AttributeDefOperations
 */
public interface AttributeDef extends Contained, Object, AttributeDefOperations { }
