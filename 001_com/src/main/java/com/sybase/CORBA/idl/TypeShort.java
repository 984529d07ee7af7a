/*
 * IDL short type; mapping it into generated code is up to the active generator.
 */
package com.sybase.CORBA.idl;

class TypeShort extends Definition
{
	TypeShort(String file, int line)
	{
		super(file, line, "short");
	}

	String type(Options options, int value, Definition in)
	{
		return options.generator.type(this, options, value, in);
	}
}
