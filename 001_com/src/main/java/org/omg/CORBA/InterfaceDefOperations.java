/*
 * Gathers every operation an interface definition answers to. The container operations look up and
 * create nested definitions, and the contained operations cover its own identity and place. Then
 * come the IDL type operation and the interface-specific ones for bases, type checks, the full
 * description and creating attributes and operations. def_kind, destroy and type appear once here,
 * although they come from several parent interfaces.
 */
package org.omg.CORBA;

public interface InterfaceDefOperations

  extends

    ContainerOperations,
    ContainedOperations,
    IDLTypeOperations
{



  org.omg.CORBA.DefinitionKind def_kind();

  void destroy();



  /**
   * Finds a single contained definition by the name given.
   */
  org.omg.CORBA.Contained lookup (java.lang.String search_name);

  /**
   * Lists the direct contents. It keeps only definitions of limit_type and, when exclude_inherited
   * is true, leaves out those the interface gets from its bases.
   */
  org.omg.CORBA.Contained[] contents (org.omg.CORBA.DefinitionKind limit_type,
                                     boolean exclude_inherited);

  /**
   * Searches by name through nested containers. levels_to_search bounds how deep the search goes,
   * and kind and inheritance filter the results as in contents.
   */
  org.omg.CORBA.Contained[] lookup_name (java.lang.String search_name,
                                        int levels_to_search,
                                        org.omg.CORBA.DefinitionKind limit_type,
                                        boolean exclude_inherited);

  /**
   * Like contents, but returns descriptions instead of references, and max_returned_objs bounds
   * how many come back.
   */
  org.omg.CORBA.ContainerPackage.Description[] describe_contents (org.omg.CORBA.DefinitionKind limit_type,
                                                                 boolean exclude_inherited,
                                                                 int max_returned_objs);

  /**
   * Each create_ method takes the new definition's repository id, simple name and version first,
   * then the parts that kind of definition needs, and returns a reference to the new definition.
   */
  org.omg.CORBA.ModuleDef create_module (java.lang.String id, java.lang.String name, java.lang.String version);

  org.omg.CORBA.ConstantDef create_constant (java.lang.String id,
                                             java.lang.String name,
                                             java.lang.String version,
                                             org.omg.CORBA.IDLType type,
                                             org.omg.CORBA.Any value);

  /**
   * Struct and exception definitions both give their fields as StructMember arrays, the same
   * element type that Initializer carries in its members field.
   */
  org.omg.CORBA.StructDef create_struct (java.lang.String id, java.lang.String name, java.lang.String version,
                                         org.omg.CORBA.StructMember[] members);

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
   * Value definitions take the most inputs: custom, abstract and truncatable flags, a single
   * concrete base, abstract bases, supported interfaces, and the Initializer array that
   * InitializerSeqHelper marshals.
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
   * move takes a target container together with a new name and version, so relocating and renaming
   * happen in one call.
   */
  void move (org.omg.CORBA.Container new_container,
             java.lang.String new_name,
             java.lang.String new_version);



  org.omg.CORBA.TypeCode type();


  /**
   * Reads, or with the overload below replaces, the inherited interfaces as a whole array.
   */
  org.omg.CORBA.InterfaceDef[] base_interfaces();

  void base_interfaces (org.omg.CORBA.InterfaceDef[] base_interfaces);

  /**
   * Takes a repository id string, in the same form as the strings the helper id() methods return.
   */
  boolean is_a (java.lang.String interface_id);

  org.omg.CORBA.InterfaceDefPackage.FullInterfaceDescription describe_interface();

  org.omg.CORBA.AttributeDef create_attribute (java.lang.String id,
                                              java.lang.String name,
                                              java.lang.String version,
                                              org.omg.CORBA.IDLType type,
                                              org.omg.CORBA.AttributeMode mode);

  /**
   * result, params, exceptions and contexts together give the new operation's full signature, and
   * mode sets how it is invoked.
   */
  org.omg.CORBA.OperationDef create_operation (java.lang.String id,
                                              java.lang.String name,
                                              java.lang.String version,
                                              org.omg.CORBA.IDLType result,
                                              org.omg.CORBA.OperationMode mode,
                                              org.omg.CORBA.ParameterDescription[] params,
                                              org.omg.CORBA.ExceptionDef[] exceptions,
                                              java.lang.String[] contexts);
}
