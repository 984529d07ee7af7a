/*
 * Parses an enum body of the form "name { a, b }", creating one Enumerator per name, and gives
 * type text and generation to the configured generator.
 */
package com.sybase.CORBA.idl;

class EnumDef extends Definition
{
    EnumDef(List l, Definition d)
    {
	super(IDL.first(l), d);
	l = IDL.next(l);
	l = IDL.skip(l, "{");
	boolean first = true;
	while(!IDL.startsWith(l, "}"))
	{
	    // A comma is required before every enumerator except the first.
	    if(first == false)
		l = IDL.skip(l, ",");
	    Enumerator e = new Enumerator(l, d);
	    e._parent = this;
	    // Moves the head of the enclosing scope's member list onto this enum's list; the final
	    // reverse restores source order.
	    _members = new List(d._members.head(), _members);
	    d._members = d._members.tail();
	    l = e.after();
	    first = false;
	}
	_after = IDL.skip(l, "}");
	_after = IDL.skip(_after, ";");
	_members = List.reverse(_members);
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
	return "Enum";
    }
}
