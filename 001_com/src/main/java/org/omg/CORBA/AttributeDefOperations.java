package org.omg.CORBA;

/**
 * This interface contains the operations that are applicable to an
 * <tt>org.omg.CORBA.AttributeDef</tt> object, which are inherited
 * from the interface definitions listed in its interface specification.
 * If a class wishes to implement an <tt>AttributeDef</tt> object, it must
 * implement all of the operations defined in this interface.
 *
 * <pre>
 *   interface AttributeDef : Contained {
 *     // read interface
 *     readonly attribute TypeCode type;
 *     attribute IDLType type_def;
 *     attribute AttributeMode mode;
 *   };
 * </pre>
 *
 */
public interface AttributeDefOperations extends ContainedOperations {
	/**
	 * The list repeats every inherited Contained and IRObject operation. type, type_def and mode
	 * follow the IDL above.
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
	 * Only a getter, matching the readonly type attribute. The type is changed through type_def.
	 */
	public org.omg.CORBA.TypeCode type();
	public org.omg.CORBA.IDLType type_def();
	public void type_def(org.omg.CORBA.IDLType type_def);
	/**
	 * Either ATTR_NORMAL or ATTR_READONLY, the only two values AttributeMode can hold.
	 */
	public org.omg.CORBA.AttributeMode mode();
	public void mode(org.omg.CORBA.AttributeMode mode);
}
