package org.omg.CORBA;

/**
 * <tt>Contained</tt> definition: interface ContainedOperations
 */

public interface Contained extends IRObject, Object, ContainedOperations { }
