/*
 * Built-in Timestamp type flagged through builtin(); globalName gives MJD::Timestamp and the
 * generator maps it.
 */
package com.sybase.CORBA.idl;

class TypeTimestamp extends Definition
{
	TypeTimestamp(String file, int line)
	{
		super(file, line, "Timestamp");
		builtin();
	}

	String type(Options options, int value, Definition in)
	{
		return options.generator.type(this, options, value, in);
	}

	String globalName()
	{
		return "MJD::Timestamp";
	}
}
