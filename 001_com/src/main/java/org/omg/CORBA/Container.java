package org.omg.CORBA;

/**
 * A <tt>Container</tt> is a common interface
 * used for several interfaces in the interface repository.  The object for
 * which a client is querying will only implement one or the other. So, for
 * example, a client may query an object to see if it is an <tt>InterfaceDef</tt>.
 * If the client gets nil back, the object is not an interface definition.
 * If it does get an object reference, it will be a reference to an
 * <tt>InterfaceDef</tt>.
 *
 * <pre>
 * interface Container: IRObject {
 * //   read interface
 *
 * enum DefinitionKind
 * {
 * dk_none, dk_all, dk_Attribute, dk_Constant, dk_Exception,
 * dk_Interface, dk_Module, dk_Operation, dk_Typedef,
 * dk_Alias, dk_Struct, dk_Union, dk_Enum, dk_Primitive,
 * dk_String, dk_Sequence, dk_Array, dk_Repository
 * };
 *
 * Contained lookup(in ScopedName search_name);
 *
 * struct Description {
 * Contained contained_object;
 * DefinitionKind kind;
 * any value;
 * };
 *
 * typedef sequence<Description> DescriptionSeq;
 *
 * DescriptionSeq contents(in DefinitionKind limit_type, in boolean
 * exclude_inherited);
 *
 * ContainedSeq lookup_name(in Identifier search_name, in long
 * levels_to_search, in DefinitionKind limit_type, in boolean exclude_inherited);
 *
 * struct InterfaceDescription {
 * Identifier name;
 * RepositoryId id;
 * RepositoryId defined_in;
 * VersionSpec  version;
 * RepositoryIdSeq base_interfaces;
 * boolean	is_abstract;
 * };
 *
 * typedef sequence<InterfaceDescription> InterfaceDescriptionSeq;
 *
 * struct TypeDescription {
 * Identifier  name;
 * RepositoryId  id;
 * RepositoryId  defined_in;
 * VersionSpec version;
 * TypeCode type;
 * };
 *
 * typedef sequence<TypeDescription> TypeDescriptionSeq;
 *
 * // write interface
 * Contained create_constant(in RepositoryId id, in Identifier name, in VersionSpec
 * version, in IDLType type, in any value);
 *
 * Contained create_struct(in RepositoryId id, in Identifier name, in VersionSpec,
 *
 * StructMemberSeq members);
 *
 * Contained create_union(in RepositoryId id, in Identifier name,  in VersionSpec version,
 *
 * in IDLType discriminator_type, in  UnionMemberSeq members);
 *
 * Contained create_enum(in RepositoryId id, in Identifier name,	in VersionSpec version,
 *
 * EnumMemberSeq members);
 *
 * Contained create_alias(in RepositoryId id, in Identifier name, in VersionSpec version,
 *
 * in IDLType original_type);
 *
 * InterfaceDef create_interface(in RepositoryId id, in Identifier name, in VersionSpec version,
 *
 * in InterfaceDefSeq base_interfaces, in boolean is_abstract);
 *
 * ValueDef create_value(in RepositoryId id, in Identifier name, in VersionSpec vers,
 * in boolean is_custom, in boolean is_abstract, 
 * in ValueDef base_value, in boolean is_truncatable, 
 * in ValueDefSeq abstract_base_values,
 * in InterfaceDefSeq supported_interfaces, 
 * in InitializerSeq initializers);
 *
 * ValueBoxDef create_value_box(in RepositoryId id,
 * in Identifier name,
 * in VersionSpec version,
 * in IDLType original_type_def);
 *
 * };
 * </pre>
 */
public interface Container extends IRObject, Object, ContainerOperations { }
