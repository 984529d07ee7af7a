/*
 * Parses an IDL union: first the discriminator type inside the switch parentheses, then members up
 * to the closing brace. Each member registers its case labels in the shared _unique table, where a
 * repeated label raises an error. While parsing, the constructor notes whether default, TRUE or
 * FALSE labels appear. Afterwards it picks _default, a discriminator value, by type: a boolean
 * chosen from the labels seen, the first unused enumerator, a NUL char, or the smallest unused
 * non-negative integer. Type mapping and generation are handed to the active generator.
 */
package com.sybase.CORBA.idl;

import java.util.Hashtable;

class UnionDef extends Definition
{
	Definition _switch;
	Hashtable _unique;
	String _default;
	boolean _hasDefaultCase;

	UnionDef(List tokens, Definition scope)
	{
		super(IDL.first(tokens), scope);
		List next = IDL.next(tokens);
		next = IDL.skip(next, "switch");
		next = IDL.skip(next, "(");
		_switch = switchType(next, this);
		next = _switch.after();
		next = IDL.skip(next, ")");
		_unique = new Hashtable();
		next = IDL.skip(next, "{");

		boolean hasTrue = false, hasFalse = false;
		_hasDefaultCase = false;
		while(!IDL.startsWith(next, "}"))
		{
			UnionMemberDef def = new UnionMemberDef(next, this);
			List caselabels = def._labels;
			while (!caselabels.isEmpty())
			{
				String label = (String)caselabels.head();
				if (label.equals("default")) {
					_hasDefaultCase = true;
				}
				if (label.equals("TRUE")) hasTrue = true;
				if (label.equals("FALSE")) hasFalse = true;
				caselabels = caselabels.tail();
			}
			next = def.after();
		}

		_after = IDL.skip(next, "}");
		_after = IDL.skip(_after, ";");

		_members = List.reverse(_members);

		// pick a discriminator value that no case label uses as the default
		Definition type = _switch.unalias();
		_default = null;
		if (type instanceof TypeBoolean)
		{
			// With a FALSE label, whether or not TRUE is also used, the default is TRUE; with only
			// TRUE or no boolean labels it is FALSE.
			_default = (hasFalse ? "TRUE" : "FALSE");
		} else if (type instanceof EnumDef)
		{
			// Enumerators are tried in declaration order and the first whose name matches no case
			// label wins; for enum {A, B, C} with cases A and C the default is B, and if every
			// name is used it becomes 0.
			String candidate = null;
			String first = null;
			List memCur = type._members;
			while (!memCur.isEmpty())
			{
				candidate = ((Enumerator)memCur.head())._name;
				// this member is a candidate for the default if it is
				// not already taken by one of the cases
				boolean isTaken = false;
				if (first == null) first = candidate;
				List memcur = _members;
				while (!memcur.isEmpty())
				{
					List caselabels = ((UnionMemberDef)memcur.head())._labels;
					while (!caselabels.isEmpty())
					{
						if (((String)caselabels.head()).equals(candidate))
						{
							isTaken = true;
						}
						caselabels = caselabels.tail();
					}
					memcur = memcur.tail();
				}
				if (!isTaken)
				{
					_default = candidate;
					break;
				}
				memCur = memCur.tail();
			}
			if (_default == null) _default = "0";
		} else if (type instanceof TypeChar || type instanceof TypeWChar)
		{
			_default = "\0";
		} else
		{
			// Tries 0, 1, 2 and so on until a candidate equals no label string, so cases 0, 1 and
			// 3 give 2; the comparison is plain string equality with the decimal form.
			int choice = 0;
			while (true)
			{
				String candidate = String.valueOf(choice);
				boolean isTaken = false;
				List memcur = _members;
				while (!memcur.isEmpty())
				{
					List caselabels = ((UnionMemberDef)memcur.head())._labels;
					while (!caselabels.isEmpty())
					{
						if (((String)caselabels.head()).equals(candidate))
						{
							isTaken = true;
						}
						caselabels = caselabels.tail();
					}
					memcur = memcur.tail();
				}
				if (!isTaken)
				{
					_default = candidate;
					break;
				}
				choice++;
			}
			if (_default == null) _default = "0";
		}
	}

	Definition switchType(List tokens, Definition scope)
	{
		Definition type = IDL.type(tokens, scope, true);

		if(isSwitchType(type))
			return type;

		throw new ExpectError(tokens, "discriminator type");
	}

	boolean isSwitchType(Definition type)
	{
		// Aliases are unwrapped first, so a typedef of long is an accepted discriminator, while
		// floating, string and struct types are rejected.
		type = type.unalias();
		if(type instanceof TypeShort || type instanceof TypeUShort ||
		   type instanceof TypeLong || type instanceof TypeULong ||
		   type instanceof TypeLongLong || type instanceof TypeULongLong ||
		   type instanceof TypeChar || type instanceof TypeWChar ||
		   type instanceof TypeBoolean || type instanceof TypeOctet ||
		   type instanceof EnumDef)
		{
			return true;
		}

        return false;
	}

	String type(Options options, int value, Definition in)
	{
		return options.generator.type(this, options, value, in);
	}

	void generate(Options options) throws Exception
	{
		options.generator.generate(this, options);
	}

	String kind()
	{
		return "Union";
	}
}
