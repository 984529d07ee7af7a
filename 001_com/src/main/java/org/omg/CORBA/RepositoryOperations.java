/*
 * Declares the interface repository's operations: lookups by name and by id, listing and
 * describing contents, factories that create named definitions, factories for anonymous types such
 * as strings, sequences, arrays and fixed types, access to primitive definitions, and canonical
 * TypeCodes.
 */
package org.omg.CORBA;

import org.omg.CORBA.ContainerPackage.Description;

public interface RepositoryOperations extends ContainerOperations
{
	DefinitionKind def_kind();
	void destroy();
    /**
     * Lookup by name; lookup_id below searches by repository id instead.
     */
    Contained lookup(String search_name);
    Contained[] contents(DefinitionKind limit_type, boolean exclude_inherited);
    Contained[] lookup_name(String search_name,
                             int levels_to_search,
                             DefinitionKind limit_type,
                             boolean exclude_inherited);
    /**
     * Unlike contents, this also takes max_returned_objs to limit how many descriptions are
     * returned.
     */
    Description[] describe_contents(DefinitionKind limit_type, boolean exclude_inherited, int max_returned_objs);
    /**
     * Each named-definition factory takes the repository id, simple name and version as its first
     * three arguments, followed by the parts particular to that kind.
     */
    ModuleDef create_module(String id, String name, String version);
    ConstantDef create_constant(String id, String name, String version, IDLType type, org.omg.CORBA.Any value);
    StructDef create_struct(String id, String name, String version, StructMember[] members);
    UnionDef create_union(String id, String name, String version, IDLType discriminator_type, UnionMember[] members);
    EnumDef create_enum(String id, String name, String version, String[] members);
    AliasDef create_alias(String id, String name, String version, IDLType original_type);
    InterfaceDef create_interface(String id, String name, String version, InterfaceDef[] base_interfaces, boolean is_abstract);
    ExceptionDef create_exception(String id, String name, String version, StructMember[] members);
    ValueDef create_value(String id, String name, String version,
                                     boolean is_custom, boolean is_abstract,
                                     ValueDef base_value, boolean is_truncatable,
                                     ValueDef[] abstract_base_values,
                                     InterfaceDef[] supported_interfaces,
                                     Initializer[] initializers);
    ValueBoxDef create_value_box(String id, String name, String version, IDLType original_type_def);
    NativeDef create_native(String id, String name, String version);
    
    Contained lookup_id(String search_id);
    TypeCode get_canonical_typecode(TypeCode tc);
    PrimitiveDef get_primitive(PrimitiveKind kind);
    /**
     * The anonymous-type factories take no id, name or version, only a bound, a length with an
     * element type, or digits and scale.
     */
    StringDef create_string(int bound);
    WstringDef create_wstring(int bound);
    SequenceDef create_sequence(int bound, IDLType element_type);
    ArrayDef create_array(int length, IDLType element_type);
    FixedDef create_fixed(short digits, short scale);

}
