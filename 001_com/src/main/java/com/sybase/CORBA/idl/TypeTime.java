/*
 * Built-in Time type flagged through builtin(); globalName gives MJD::Time and the active
 * generator maps it.
 */
package com.sybase.CORBA.idl;

class TypeTime extends Definition
{
	TypeTime(String file, int line)
	{
		super(file, line, "Time");
		builtin();
	}

	String type(Options options, int value, Definition in)
	{
		return options.generator.type(this, options, value, in);
	}

	String globalName()
	{
		return "MJD::Time";
	}
}
