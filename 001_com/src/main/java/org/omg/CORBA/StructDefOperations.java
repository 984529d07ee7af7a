/*
 * Declares the full operation set of a StructDef: the members it inherits as a typedef-style
 * contained type and as a container, restated here, plus the members attribute. Each attribute
 * appears as a no-argument getter and a one-argument setter of the same name.
 */
package org.omg.CORBA;

/**
*	interface StructDef : TypedefDef, Container {
*<br>	    attribute StructMemberSeq members;
*<br>	};
*/
public interface StructDefOperations extends TypedefDefOperations, ContainerOperations {
	public DefinitionKind		def_kind();
	public void					destroy();
	public String				id();
	public void					id(String val);
	public String				name();
	public void					name(String val);
	public String				version();
	public void					version(String val);
	public Container			defined_in();
	public String				absolute_name();
	public Repository			containing_repository();
	/**
	 * Returns the contained-description type from ContainedPackage, which is distinct from the
	 * container description array that describe_contents returns.
	 */
	public org.omg.CORBA.ContainedPackage.Description	describe();
	public void					move(	Container container,
										String id,
										String version);
	public TypeCode				type();
	public Contained			lookup(String search_name);
	public Contained[]			contents(	DefinitionKind limit_type,
											boolean exclude_inherited);
	/**
	 * Extends lookup with a search depth, a kind filter and a flag for skipping inherited
	 * definitions.
	 */
	public Contained[]			lookup_name(String search_name,
											int levels_to_search,
											DefinitionKind limit_type,
											boolean exclude_inherited);
	public org.omg.CORBA.ContainerPackage.Description[] describe_contents(
											DefinitionKind limit_type,
											boolean exclude_inherited,
											int max_returned_objs);
	/**
	 * Each create_ operation takes the id, name and version of the new definition first, followed
	 * by the data specific to that kind.
	 */
	public ModuleDef			create_module(	String id,
												String name,
												String version);
	public ConstantDef			create_constant(String id,
												String name,
												String version,
												IDLType type,
												Any value);
	public StructDef			create_struct(	String id,
												String name,
												String version,
												StructMember[] members);
	public UnionDef				create_union(	String id,
												String name,
												String version,
												IDLType discriminator_type,
												UnionMember[] members);
	public EnumDef				create_enum(	String id,
												String name,
												String version,
												String[] members);
	public AliasDef				create_alias(	String id,
												String name,
												String version,
												IDLType original_type);
	public InterfaceDef			create_interface(	String id,
													String name,
													String version,
													InterfaceDef[] base_interfaces,
													boolean is_abstract);
	public ExceptionDef			create_exception(	String id,
													String name,
													String version,
													StructMember[] members);
	public ValueDef				create_value(	String id,
												String name,
												String version,
												boolean is_custom,
												boolean is_abstract,
												ValueDef base_value,
												boolean is_truncatable,
												ValueDef[] abstract_base_values,
												InterfaceDef[] supported_interfaces,
												Initializer[] initializers);
	public ValueBoxDef			create_value_box(	String id,
													String name,
													String version,
													IDLType original_type_def);
	public NativeDef			create_native(	String id,
												String name,
												String version);
	/**
	 * Getter and setter for the members attribute, carried as a Java array of StructMember that
	 * matches the IDL StructMemberSeq.
	 */
	public StructMember[]		members();
	public void					members(StructMember[] val);
}
