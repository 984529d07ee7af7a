/*
 * Declares what a native type definition answers to. It has def_kind, destroy and type, together
 * with the contained-object operations for its id, name and version attributes, its enclosing
 * container and repository, its description and moving it.
 */
package org.omg.CORBA;

public interface NativeDefOperations

  extends

    TypedefDefOperations
{



  org.omg.CORBA.DefinitionKind def_kind();

  void destroy();



  java.lang.String id ();
  void id (java.lang.String new_id);

  java.lang.String name ();
  void name (java.lang.String new_name);

  java.lang.String version ();
  void version (java.lang.String new_version);

  org.omg.CORBA.Container defined_in ();

  java.lang.String absolute_name ();

  org.omg.CORBA.Repository containing_repository();

  org.omg.CORBA.ContainedPackage.Description describe();

  void move (org.omg.CORBA.Container new_container,
             java.lang.String new_name,
             java.lang.String new_version);



  org.omg.CORBA.TypeCode type();
}
