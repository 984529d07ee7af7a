/*
 * Built-in wide string type with an optional bound: a maximum of 0 means unbounded, so globalName
 * yields wstring, while a maximum of 5 yields wstring<5>.
 */
package com.sybase.CORBA.idl;

class TypeWString extends Definition
{
	int _maximum;
	TypeWString(String file, int line, int maximum)
	{
		super(file, line, "wstring");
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
		return (_maximum == 0) ? "wstring" : "wstring<" + _maximum + ">";
	}
}
