/*
 * Fixed-point type holding the digits and scale its caller supplies; type text and generation go
 * to the configured generator.
 */
package com.sybase.CORBA.idl;

class FixedDef extends Definition
{
    int _digits;
    int _scale;

    FixedDef(List l, Definition d, int digits, int scale)
    {
	super(IDL.firstNoName(l), d);
	_digits = digits;
	_scale = scale;
    }

    String type(Options options, int level, Definition scope)
    {
	return options.generator.type(this, options, level, scope);
    }

    void generate(Options options) throws Exception
    {
	options.generator.generate(this, options);
    }

    String kind()
    {
	return "Fixed";
    }
}
