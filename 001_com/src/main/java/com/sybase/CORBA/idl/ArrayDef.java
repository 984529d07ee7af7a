package com.sybase.CORBA.idl;

import java.util.Vector;

/**
 * An ArrayDef defines an array name.
 */

class ArrayDef extends Definition
{
	// Who am I?
	Definition _element;
	int _dims;
	int[] _size;
	Constant[] _constant;
	boolean _anonymous;

	/**
	 * Construct an array definition without a name.
	 * Used for anonymous arrays that are part of a struct member.
	 * This is a hack to deal with the fact that a struct member name comes after
     	 * any type info, including array bracket expressions.
	 * To prevent this, pattern match on the array notation and
	 * extract the dimensions here, saving any modifier for the
	 * StructDef after we have the name of the member.
	 *
	 * @param	tokens		list of input tokens
	 * @param	type		declared type
	 * @param	nest		scope of declaration
	 */

	ArrayDef(List tokens, Definition type, Definition nest)
	{
		super(IDL.firstNoName(tokens), nest);

		// Build up the dimensions vector.
		Vector size = new Vector();
		Vector constant = new Vector();

		_dims = 0;
		// unclosed is only ever 0 or 1: a "[" or "," inside brackets throws. So "[3][4]" gives
		// _dims 2, and "[3,4]" is rejected.
		int unclosed = 0;
		while (!tokens.isEmpty())
		{
			Definition def = IDL.first(tokens);

			// At depth 0, the first token that is not "[" ends the scan, and _after points at it.
			if (unclosed == 0)
			{
				if (def.is("["))
				{
					unclosed++;
					tokens = IDL.next(tokens);
				}
				else
				{
					_after = tokens;
					break;
				}
			}
			else if (def.is("[") || def.is(","))
			{
				throw new ExpectError(tokens, "']'");
			}
			else if (def.is("]"))
			{
				if (unclosed <= 0)
				{
					throw new ExpectError(tokens, "matched bracket");
				}
				else
				{
					_dims++;
					unclosed--;
					tokens = IDL.next(tokens);
				}
			}
			else
			{
		        	// Each bound is kept both as its evaluated value and as the expression, for
		        	// sizes() and constants().
		        	Constant expr = IDL.bounds(tokens, "array dimension", nest);
		        	size.addElement(new Integer(expr._value));
		        	constant.addElement(expr);
				tokens = expr.after();
			}
		}

		// Convert from vector(size) to array(size, constant).
		_size = new int[_dims];
		for (int i = 0; i < _dims; i++)
		{
			_size[i] = ((Integer)size.elementAt(i)).intValue();
		}
		_constant = new Constant[_dims];
		constant.copyInto(_constant);

		// Put aside the element type.
		_element = type;
		// Arrays built by this constructor are always anonymous.
		_anonymous = true;
	}

	/**
	 * Return a string describing all the dimensions.
	 */
	
	String sizes()
	{
		// The capacity is a guess of 6 characters per dimension. For example, sizes {3,4} give
		// "[3][4]".
		StringBuffer sizes = new StringBuffer(6*_dims);

		for (int i = 0; i < _dims; i++)
		{
			sizes.append('[');
			sizes.append(String.valueOf(_size[i]));
			sizes.append(']');
		}

		return sizes.toString();
	}

	/**
	 * Return a string describing all the dimensions as symbolic constants.
	 */
	
	String constants()
	{
		// The names are used instead of values, e.g. "[N][M]" for bounds written as N and M.
		StringBuffer constants = new StringBuffer(6*_dims);

		for (int i = 0; i < _dims; i++)
		{
			constants.append('[');
			constants.append(_constant[i]._name);
			constants.append(']');
		}

		return constants.toString();
	}
	
	/**
	 * Translate the definition into a Java type expression.
	 *
	 * @param	options		compiler options
	 * @param	mode		IN, OUT, or INOUT
	 * @param	scope		containing scope
	 * @return	Java type 	type for definition
	 */

	String type(Options options, int mode, Definition scope)
	{
		return options.generator.type(this, options, mode, scope);
	}

	/**
	 * Generate code for the definition.
	 *
	 * @param	options		compiler options
	 */

	void generate(Options options) throws Exception
	{
		options.generator.generate(this, options);
	}

	/**
	 * Retrieve the element type.
	 */

	Definition getElement()
	{
		// The element type is resolved on every call, not cached.
		return _element.resolve();
	}

	/**
         * Determine if this is an anonymous array.
	 */

	boolean anonymous()
	{
		return _anonymous;
	}
	
	/**
	 * The textual kind of definition.
	 */

	String kind()
	{
		return "Array";
	}
}
