package org.omg.CORBA;

/**
 *  <tt>AliasDef</tt> definition: interface AliasDefOperations
 */
public interface AliasDef extends TypedefDef, Object, AliasDefOperations { }
