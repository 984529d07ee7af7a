/*
 * Built-in string type with an optional bound: a maximum of 0 means unbounded, so globalName
 * yields string, while a maximum of 10 yields string<10>.
 */
package com.sybase.CORBA.idl;

class TypeString extends Definition
{
	int _maximum;

	TypeString(String file, int line, int maximum)
	{
		super(file, line, "string");
		_maximum = maximum;
	}

	String type(Options options, int value, Definition in)
	{
		return options.generator.type(this, options, value, in);
	}

	int getMaximum()
	{
		return _maximum;
	}

	String globalName()
	{
		return (_maximum == 0) ? "string" : "string<" + _maximum + ">";
	}
}
