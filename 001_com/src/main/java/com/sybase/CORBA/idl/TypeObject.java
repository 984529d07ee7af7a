package com.sybase.CORBA.idl;

/**
 * type for literal "Object"
 *
 * module M
 * {
 *		struct S
 *		{
 *		};
 * };
 *
 * interface I
 * {
 *		Object op(in Object aObject, in M::S s);
 * };
 */
class TypeObject extends Definition
{
	TypeObject(String file, int line)
	{
		super(file, line, "Object");
	}

	/**
	 * Plain Object reference; the generator decides how it maps to target text.
	 */
	String type(Options options, int value, Definition in)
	{
		return options.generator.type(this, options, value, in);
	}
}
