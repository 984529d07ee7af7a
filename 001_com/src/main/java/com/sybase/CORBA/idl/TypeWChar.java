/*
 * IDL wchar type, whose representation in output comes from the active generator.
 */
package com.sybase.CORBA.idl;

class TypeWChar extends Definition
{
	TypeWChar(String file, int line)
	{
		super(file, line, "wchar");
	}

	String type(Options options, int value, Definition in)
	{
		return options.generator.type(this, options, value, in);
	}
}
