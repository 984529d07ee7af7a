/*
 * Built-in Date type flagged through builtin(); globalName gives MJD::Date and the active
 * generator maps it.
 */
package com.sybase.CORBA.idl;

class TypeDate extends Definition
{
	TypeDate(String file, int line)
	{
		super(file, line, "Date");
		builtin();
	}

	String type(Options options, int value, Definition in)
	{
		return options.generator.type(this, options, value, in);
	}

	String globalName()
	{
		return "MJD::Date";
	}
}
