/*
 * Parses one union branch: one or more case or default labels, each read as a Constant against the
 * union's discriminator type, followed by the member type and name. Every label, including the
 * text default, goes into the union's _unique table, so a repeat raises an error. An anonymous
 * sequence or array type gets a name built from the union and member names, and only such types
 * are generated with the member.
 */
package com.sybase.CORBA.idl;

class UnionMemberDef extends Definition
{
	List _labels;
	List _constants;
	Definition _type;
	UnionMemberDef(List tokens, UnionDef union)
	{
		super(IDL.firstNoName(tokens), union);
		_labels = List.EMPTY;
		_constants = List.EMPTY;

		Constant c;
		String label;
		while(IDL.startsWith(tokens, "case")||
		      IDL.startsWith(tokens, "default"))
		{
			List next;
			List tokensSource;
			if(IDL.startsWith(tokens, "default"))
			{
				c = new Constant(tokens, union._switch, union);
				label = "default";
				tokensSource = tokens;
				next = c.after();
			}
			else
			{
				next = IDL.skip(tokens, "case");
				tokensSource = next;
				c = new Constant(next, union._switch, union);
				label = c._value;
				next = c.after();
			}

			// Hashtable.put returns the earlier value when the key already exists, so two case 1
			// labels, or two default labels, anywhere in the same union fail here.
			if(union._unique.put(label, label) != null)
				throw new ExpectError(tokensSource, "unique case label");
			_labels = new List(label, _labels);
			_constants = new List(c, _constants);
			tokens = IDL.skip(next, ":");
		}

		_labels = List.reverse(_labels);
		_constants = List.reverse(_constants);

		_type = IDL.type(tokens, union._scope, true);
		List next = _type.after();
		setName(IDL.first(next)._name);
		next = IDL.next(next);

		if (_type instanceof SequenceDef && _type.anonymous())
		{
		    _type.setAnonymousName("_" + union._name + "_" + _name + "_seq");
		    _anonymous = true;
        }

		if (IDL.startsWith(next, "["))
		{
			_type = new ArrayDef(next, _type, this);
			next = _type.after();
			_type._name = "_" + union._name + "_" + _name + "_array";
			_anonymous = true;
			_type._scope = union._scope;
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
