/*
 * Built-in Money type flagged through builtin(); globalName gives BCD::Money and the active
 * generator maps it.
 */
package com.sybase.CORBA.idl;

class TypeMoney extends Definition
{
	TypeMoney(String file, int line)
	{
		super(file, line, "Money");
		builtin();
	}

	String type(Options options, int value, Definition in)
	{
		return options.generator.type(this, options, value, in);
	}

	String globalName()
	{
		return "BCD::Money";
	}
}
