package org.omg.CORBA;

/**
 * This interface contains the operations that are applicable to an
 * <tt>org.omg.CORBA.AliasDef</tt> object, which are inherited from the
 * interface definitions listed in its interface specification.
 * If a class wishes to implement an <tt>AliasDef</tt> object, it must
 * implement all of the operations defined in this interface.
 *
 * <pre>
 *   interface AliasDef : TypedefDef {
 *     //read interface
 *     attribute IDLType original_type_def;
 *   };
 * </pre>
 *
 */
public interface AliasDefOperations extends TypedefDefOperations {
	/**
	 * Repeats the inherited Contained and IRObject operations. Only original_type_def and its
	 * setter belong to the alias itself.
	 */
	public DefinitionKind def_kind();
	public void destroy();
	public java.lang.String id();
	public void id(java.lang.String id);
	public java.lang.String name();
	public void name(java.lang.String name);
	public java.lang.String version();
	public void version(java.lang.String version);
	public org.omg.CORBA.Container defined_in();
	public java.lang.String absolute_name();
	public org.omg.CORBA.Repository containing_repository();
	public org.omg.CORBA.ContainedPackage.Description describe();
	public void move(org.omg.CORBA.Container new_container, java.lang.String new_name, java.lang.String new_version);
	/**
	 * There is only a getter here. The aliased type is set through original_type_def(IDLType)
	 * below.
	 */
	public org.omg.CORBA.TypeCode type();
	public org.omg.CORBA.IDLType original_type_def();
	public void original_type_def(org.omg.CORBA.IDLType original_type_def);
}
