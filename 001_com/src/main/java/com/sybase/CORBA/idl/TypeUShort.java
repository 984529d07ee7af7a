/*
 * IDL unsigned short type; its output form comes from the current generator.
 */
package com.sybase.CORBA.idl;

class TypeUShort extends Definition
{
	TypeUShort(String file, int line)
	{
		super(file, line, "unsigned short");
	}

	String type(Options options, int value, Definition in)
	{
		return options.generator.type(this, options, value, in);
	}
}
