/*
 * Reference type for primitive-type definitions, joining IDLType, CORBA Object and
 * PrimitiveDefOperations.
 */
package org.omg.CORBA;

public interface PrimitiveDef extends IDLType, Object, PrimitiveDefOperations 
{

}
