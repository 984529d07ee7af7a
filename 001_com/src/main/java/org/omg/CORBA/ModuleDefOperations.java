/*
 * Gathers every operation a module definition answers to. The container operations look up, list,
 * describe and create nested definitions, and the contained operations read and change its
 * repository id, name and version, locate its container and repository, describe it and move it.
 * def_kind and destroy appear once here, although they come from both parent interfaces.
 */
package org.omg.CORBA;

public interface ModuleDefOperations

  extends

    ContainerOperations,
    ContainedOperations
{



  org.omg.CORBA.DefinitionKind def_kind();

  void destroy();



  /**
   * Finds a single contained definition by the name given.
   */
  org.omg.CORBA.Contained lookup (java.lang.String search_name);

  /**
   * Lists the direct contents whose kind matches limit_type. exclude_inherited decides whether
   * inherited definitions are left out.
   */
  org.omg.CORBA.Contained[] contents (org.omg.CORBA.DefinitionKind limit_type,
                                     boolean exclude_inherited);

  /**
   * Searches nested containers by name, with levels_to_search bounding the depth. It filters the
   * same way contents does.
   */
  org.omg.CORBA.Contained[] lookup_name (java.lang.String search_name,
                                        int levels_to_search,
                                        org.omg.CORBA.DefinitionKind limit_type,
                                        boolean exclude_inherited);

  /**
   * Returns descriptions instead of references, capped by max_returned_objs.
   */
  org.omg.CORBA.ContainerPackage.Description[] describe_contents (org.omg.CORBA.DefinitionKind limit_type,
                                                                 boolean exclude_inherited,
                                                                 int max_returned_objs);

  /**
   * Each create_ method takes the repository id, simple name and version of the new definition,
   * then the parts its kind needs, and returns a reference to that definition.
   */
  org.omg.CORBA.ModuleDef create_module (java.lang.String id, java.lang.String name, java.lang.String version);

  org.omg.CORBA.ConstantDef create_constant (java.lang.String id,
                                             java.lang.String name,
                                             java.lang.String version,
                                             org.omg.CORBA.IDLType type,
                                             org.omg.CORBA.Any value);

  org.omg.CORBA.StructDef create_struct (java.lang.String id, java.lang.String name, java.lang.String version,
                                         org.omg.CORBA.StructMember[] members);

  /**
   * A union needs a discriminator type along with its members.
   */
  org.omg.CORBA.UnionDef create_union (java.lang.String id,
                                       java.lang.String name,
                                       java.lang.String version,
                                       org.omg.CORBA.IDLType discriminator_type,
                                       org.omg.CORBA.UnionMember[] members);

  org.omg.CORBA.EnumDef create_enum (java.lang.String id, java.lang.String name, java.lang.String version,
                                     java.lang.String[] members);

  org.omg.CORBA.AliasDef create_alias (java.lang.String id,
                                      java.lang.String name,
                                      java.lang.String version,
                                      org.omg.CORBA.IDLType original_type);

  org.omg.CORBA.InterfaceDef create_interface (java.lang.String id,
                                              java.lang.String name,
                                              java.lang.String version,
                                              org.omg.CORBA.InterfaceDef[] base_interfaces,
                                              boolean is_abstract);

  org.omg.CORBA.ExceptionDef create_exception (java.lang.String id,
                                               java.lang.String name,
                                               java.lang.String version,
                                               org.omg.CORBA.StructMember[] members);

  /**
   * Value definitions take custom, abstract and truncatable flags, one concrete base, abstract
   * bases, supported interfaces and an Initializer array.
   */
  org.omg.CORBA.ValueDef create_value (java.lang.String id,
                                       java.lang.String name,
                                       java.lang.String version,
                                       boolean is_custom,
                                       boolean is_abstract,
                                       org.omg.CORBA.ValueDef base_value,
                                       boolean is_truncatable,
                                       org.omg.CORBA.ValueDef[] abstract_base_values,
                                       org.omg.CORBA.InterfaceDef[] supported_interfaces,
                                       org.omg.CORBA.Initializer[] initializers);
  org.omg.CORBA.ValueBoxDef create_value_box (java.lang.String id,
                                java.lang.String name,
                                java.lang.String version,
                                org.omg.CORBA.IDLType original_type_def);

  org.omg.CORBA.NativeDef create_native(java.lang.String id,
                                        java.lang.String name,
                                        java.lang.String version);



  /**
   * id, name and version each pair a getter with a setter that takes the new value.
   */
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

  /**
   * Relocation and renaming happen together: the new container, name and version are all given in
   * one call.
   */
  void move (org.omg.CORBA.Container new_container,
             java.lang.String new_name,
             java.lang.String new_version);
}
