/*
 * Parses a whole token list at file scope. Each leading keyword selects the matching definition
 * parser, and parsing resumes at the token after that definition. An empty list gets an "<empty>"
 * placeholder name, and any other keyword throws ExpectError.
 */
package com.sybase.CORBA.idl;

class FileDef extends Definition
{
    FileDef(List l)
    {
	super(l.isEmpty() ? new Definition("<empty>", 0, "")
	      : IDL.firstNoName(l), null);
	Definition d;
	while(!l.isEmpty())
	{
	    if(IDL.startsWith(l, "const"))
		d = new ConstDef(IDL.next(l), this);
	    else if(IDL.startsWith(l, "enum"))
		d = new EnumDef(IDL.next(l), this);
	    else if(IDL.startsWith(l, "exception"))
		d = new ExceptionDef(IDL.next(l), this);
	    else if(IDL.startsWith(l, "interface"))
		d = InterfaceDef.create(IDL.next(l), this);
	    else if(IDL.startsWith(l, "module"))
		d = new ModuleDef(IDL.next(l), this);
	    else if(IDL.startsWith(l, "struct"))
		d = new StructDef(IDL.next(l), this);
	    else if(IDL.startsWith(l, "typedef"))
		d = IDL.typedef(IDL.next(l), this);
	    else if(IDL.startsWith(l, "union"))
		d = new UnionDef(IDL.next(l), this);
	    else
		throw new ExpectError(l, "file scope declaration");
	    l = d.after();
	}
	// The member list is reversed into source order, and the prefix is reset to empty.
	_members = List.reverse(_members);
	_prefix = "";
    }
}
