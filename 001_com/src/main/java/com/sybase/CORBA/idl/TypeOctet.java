/*
 * IDL octet type, whose representation in output comes from the current generator.
 */
package com.sybase.CORBA.idl;

class TypeOctet extends Definition
{
	TypeOctet(String file, int line)
	{
		super(file, line, "octet");
	}

	String type(Options options, int value, Definition in)
	{
		return options.generator.type(this, options, value, in);
	}
}
