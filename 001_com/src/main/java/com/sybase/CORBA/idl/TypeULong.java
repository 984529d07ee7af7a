/*
 * IDL unsigned long type; the active generator decides its form in output.
 */
package com.sybase.CORBA.idl;

class TypeULong extends Definition
{
	TypeULong(String file, int line)
	{
		super(file, line, "unsigned long");
	}

	String type(Options options, int value, Definition in)
	{
		return options.generator.type(this, options, value, in);
	}
}
