/*
 * IDL boolean type; the active generator decides how it appears in code.
 */
package com.sybase.CORBA.idl;

class TypeBoolean extends Definition
{
	TypeBoolean(String file, int line)
	{
		super(file, line, "boolean");
	}

	String type(Options options, int value, Definition in)
	{
		return options.generator.type(this, options, value, in);
	}
}
