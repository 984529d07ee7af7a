package org.omg.CORBA;

/**
*	virtual interface SequenceDef : IDLType {
*<br>	        attribute unsigned long bound;
*<br>	        readonly attribute TypeCode element_type;
*<br>	        attribute IDLType element_type_def;
*<br>	    };
*/
public interface SequenceDefOperations extends IDLTypeOperations {
	public DefinitionKind		def_kind();
	public void					destroy();
	public TypeCode				type();
	public int					bound();
	public void					bound(int val);
	/**
	 * The IDL marks this attribute read only, so unlike bound and element_type_def it has no
	 * setter.
	 */
	public TypeCode				element_type();		//	read only
	public IDLType				element_type_def();
	public void					element_type_def(IDLType val);
}
