/*
 * IDL any type; turning it into target code is left to the active generator.
 */
package com.sybase.CORBA.idl;

class TypeAny extends Definition
{
	TypeAny(String file, int line)
	{
		super(file, line, "any");
	}

	String type(Options options, int value, Definition in)
	{
		return options.generator.type(this, options, value, in);
	}
}
