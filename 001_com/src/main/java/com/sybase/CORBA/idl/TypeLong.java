/*
 * IDL long type; the active generator decides how it is written in output.
 */
package com.sybase.CORBA.idl;

class TypeLong extends Definition
{
	TypeLong(String file, int line)
	{
		super(file, line, "long");
	}

	String type(Options options, int value, Definition in)
	{
		return options.generator.type(this, options, value, in);
	}
}
