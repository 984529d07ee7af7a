package com.sybase.CORBA.idl;

/**
 * A built-in type for the IDL type decimal
 */
class TypeDecimal extends Definition
{
	TypeDecimal(String file, int line)
	{
		super(file, line, "Decimal");
		builtin();
	}

	String type(Options options, int value, Definition in)
	{
		return options.generator.type(this, options, value, in);
	}

	/**
	 * Fixed global name, whatever scope the type was declared in.
	 */
	String globalName()
	{
		return "BCD::Decimal";
	}
}
