/*
 * IDL long double type, with its target form supplied by the active generator.
 */
package com.sybase.CORBA.idl;

class TypeLongDouble extends Definition
{
	TypeLongDouble(String file, int line)
	{
		super(file, line, "long double");
	}

	String type(Options options, int value, Definition in)
	{
		return options.generator.type(this, options, value, in);
	}
}
