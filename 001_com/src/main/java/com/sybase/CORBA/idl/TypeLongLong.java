/*
 * IDL long long type; the current generator produces its representation in output.
 */
package com.sybase.CORBA.idl;

class TypeLongLong extends Definition
{
	TypeLongLong(String file, int line)
	{
		super(file, line, "long long");
	}

	String type(Options options, int value, Definition in)
	{
		return options.generator.type(this, options, value, in);
	}
}
