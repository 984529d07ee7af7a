/*
 * Parses one struct member: its type, then its name. An anonymous sequence type or a trailing
 * array dimension gets a name built from the struct and member names, such as _S_m_seq, and only
 * such named-here types are generated with the member.
 */
package com.sybase.CORBA.idl;

class StructMemberDef extends Definition
{
	Definition _type;
	StructMemberDef(List tokens, Definition scope)
	{
		super(IDL.firstNoName(tokens), scope);
		_type = IDL.type(tokens, scope._scope, true);
		List next = _type.after();
		setName(IDL.first(next)._name);
		next = IDL.next(next);

		if (_type instanceof SequenceDef && _type.anonymous())
		{
			_type.setAnonymousName("_" + scope._name + "_" + _name + "_seq");
			_anonymous = true;
		}

		if (IDL.startsWith(next, "["))
		{
			_type = new ArrayDef(next, _type, this);
			next = _type.after();
			_type._name = "_" + scope._name + "_" + _name + "_array";
			_anonymous = true;
			_type._scope = scope._scope;
		}

		_after = IDL.skip(next, ";");
	}

	boolean _anonymous = false;

	void generate(Options options) throws Exception
	{
		if (_anonymous)
           _type.generate(options);
	}
}
