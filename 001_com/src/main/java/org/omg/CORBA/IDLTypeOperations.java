/*
 * Declares what an IDLType answers: its TypeCode, its definition kind and destroy.
 */
package org.omg.CORBA;

public interface IDLTypeOperations
  extends IRObjectOperations
{

  org.omg.CORBA.TypeCode type();



  org.omg.CORBA.DefinitionKind def_kind();

  void destroy();
}
