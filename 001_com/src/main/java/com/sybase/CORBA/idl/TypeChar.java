/*
 * IDL char type, whose mapping to target code comes from the active generator.
 */
package com.sybase.CORBA.idl;

class TypeChar extends Definition
{
	TypeChar(String file, int line)
	{
		super(file, line, "char");
	}

	String type(Options options, int value, Definition in)
	{
		return options.generator.type(this, options, value, in);
	}
}
