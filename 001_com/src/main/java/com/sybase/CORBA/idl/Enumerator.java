/*
 * A single enum constant; parsing consumes only its name token.
 */
package com.sybase.CORBA.idl;

class Enumerator extends Definition
{
    EnumDef _parent;

    Enumerator(List l, Definition d)
    {
	super(IDL.first(l), d);
	_after = IDL.next(l);
    }

    public String kind()
    {
	return "Enumerator";
    }
}
