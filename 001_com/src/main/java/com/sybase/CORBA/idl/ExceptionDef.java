/*
 * Parses "name { members };", creating a StructMemberDef for each member until the closing brace.
 */
package com.sybase.CORBA.idl;

class ExceptionDef extends Definition
{
    ExceptionDef(List l, Definition d)
    {
	super(IDL.first(l), d);
	l = IDL.next(l);
	l = IDL.skip(l, "{");
	while(!IDL.startsWith(l, "}"))
	{
	    StructMemberDef m = new StructMemberDef(l, this);
	    l = m.after();
	}
	_after = IDL.skip(l, "}");
	_after = IDL.skip(_after, ";");
	// The member list is reversed so that members read in declaration order.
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
	return "Exception";
    }
}
