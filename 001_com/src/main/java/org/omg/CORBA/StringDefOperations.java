package org.omg.CORBA;

/**
*	interface StringDef : IDLType {
*<br>	    attribute unsigned long bound;
*<br>	};
*/
public interface StringDefOperations extends IDLTypeOperations {
	public DefinitionKind		def_kind();
	public void					destroy();
	public TypeCode				type();
	public int					bound();
	/**
	 * Sets the IDL unsigned long bound, which is carried in a Java int.
	 */
	public void					bound(int val);
}
