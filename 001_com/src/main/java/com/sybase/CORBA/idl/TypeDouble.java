/*
 * IDL double type; the current generator supplies its representation in output code.
 */
package com.sybase.CORBA.idl;

class TypeDouble extends Definition
{
	TypeDouble(String file, int line)
	{
		super(file, line, "double");
	}

	String type(Options options, int value, Definition in)
	{
		return options.generator.type(this, options, value, in);
	}
}
