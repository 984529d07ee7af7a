/*
 * Methods of a primitive type definition: its kind, its TypeCode, its definition kind and its
 * destruction.
 */
package org.omg.CORBA;

public interface PrimitiveDefOperations extends IDLTypeOperations 
{
	DefinitionKind def_kind();
	void destroy();
    TypeCode type();
    PrimitiveKind kind();
}
