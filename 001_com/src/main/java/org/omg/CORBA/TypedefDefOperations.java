package org.omg.CORBA;

/**
*	The operations definition for a TypedefDef.
*<br>	Attributes will be methods with the same name, returning the
*<br>	appropriate type for the attribute. To set an attribure value
*<br>	set the same method the sole argument which is assumed to be
*<br>	the new value for the attribute.
*<br>
*<br>	interface TypedefDef : Contained, IDLType { };
*/
public interface TypedefDefOperations extends ContainedOperations, IDLTypeOperations {
	/**
	 * The IDL body of TypedefDef is empty, so these are only the operations inherited from
	 * Contained and IDLType.
	 */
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
	public org.omg.CORBA.ContainedPackage.Description	describe();
	public void					move(	Container container,
										String id,
										String version);
	/**
	 * Comes from IDLType. Among these operations, only id, name and version have setters.
	 */
	public TypeCode				type();
}
