/*
 * IDL unsigned long long type, mapped into output code by the active generator.
 */
package com.sybase.CORBA.idl;

class TypeULongLong extends Definition
{
	TypeULongLong(String file, int line)
	{
		super(file, line, "unsigned long long");
	}

	String type(Options options, int value, Definition in)
	{
		return options.generator.type(this, options, value, in);
	}
}
