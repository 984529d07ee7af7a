package com.sybase.CORBA.idl;

/**
 * A built-in type for the IDL floating point
 */
class TypeFloat extends Definition
{
	TypeFloat(String file, int line)
	{
		super(file, line, "float");
	}

	/**
	 * The generator alone decides the target text for float.
	 */
	String type(Options options, int value, Definition in)
	{
		return options.generator.type(this, options, value, in);
	}
}
