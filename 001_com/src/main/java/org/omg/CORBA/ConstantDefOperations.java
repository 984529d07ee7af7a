package org.omg.CORBA;

/**
 * This interface contains the operations that are applicable to an
 * <tt>org.omg.CORBA.ConstantDef</tt> object, which are inherited from the
 * interface definitions listed in its interface specification.
 * If a class wishes to implement an <tt>ConstantDef</tt> object, it must
 * implement all of the operations defined in this interface.
 *
 * <pre>
 *   interface ConstantDef : Contained {
 *     // read interface
 *     readonly attribute TypeCode type;
 *     attribute IDLType type_def;
 *     attribute any value;
 *   };
 * </pre>
 *
 */
public interface ConstantDefOperations extends ContainedOperations {
	/**
	 * Repeats the inherited Contained and IRObject operations. type, type_def and value come from
	 * the IDL above.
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
	 * Only a getter, since type is readonly in the IDL. type_def has both a getter and a setter.
	 */
	public org.omg.CORBA.TypeCode type();
	public org.omg.CORBA.IDLType type_def();
	public void type_def(org.omg.CORBA.IDLType type_def);
	/**
	 * The constant's value is carried as an Any, which holds its own TypeCode alongside the data.
	 */
	public org.omg.CORBA.Any value();
	public void value(org.omg.CORBA.Any value);
}
