package org.omg.CORBA;

/**
 * The repository's definition of a fixed-point type, made by Repository.create_fixed.
 */
public interface FixedDef extends IDLType
{
}
