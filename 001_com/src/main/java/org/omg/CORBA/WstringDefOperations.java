/*
 * Declares the methods of a wstring definition, including a getter and setter pair for its bound.
 */
package org.omg.CORBA;

public interface WstringDefOperations extends IDLTypeOperations {

  DefinitionKind def_kind ();

  void destroy ();

  TypeCode type();

  int bound();

  void bound(int bound);
} // interface WstringDefOperations
