package org.omg.CORBA;

/**
 * This interface contains the operations that are applicable to an
 * <tt>org.omg.CORBA.ArrayDef</tt> object, which are inherited from the interface
 * definitions listed in its interface specification.  If a class wishes to
 * implement an <tt>ArrayDef</tt> object, it must implement all of the operations
 * defined in this interface.
 *
 * <pre>
 *   interface ArrayDef : IDLType {
 *     //read interface
 *     attribute unsigned long length;
 *     readonly attribute TypeCode element_type;
 *
 *     // write interface
 *     attribute IDLType element_type_def;
 *   };
 * </pre>
 */
public interface ArrayDefOperations extends IDLTypeOperations {
	public DefinitionKind def_kind();
	public void destroy();
	public org.omg.CORBA.TypeCode type();
	/**
	 * The IDL unsigned long maps to a Java int, so a length above 2147483647 shows up negative.
	 */
	public int length();
	public void length(int length);
	/**
	 * This is read-only in the IDL. The element type is changed through element_type_def.
	 */
	public org.omg.CORBA.TypeCode element_type();
	public org.omg.CORBA.IDLType element_type_def();
	public void element_type_def(org.omg.CORBA.IDLType element_type_def);
}
