package com.sybase.CORBA.idl;

/**
 * An AliasDef is the name of a typedef.
 */

class AliasDef extends Definition
{
	Definition _type;

	/**
	 * Construct a new alias (typedef) definition.
	 *
	 * @param	tokens		list of input tokens
	 * @param	nest		scope of alias declaration
	 */

	AliasDef(List tokens, Definition nest)
	{
		// The name set here is provisional. In a typedef the name follows the type, so setName
		// replaces it below.
		super(IDL.firstNoName(tokens), nest);

		// Get the actual type.
		_type = IDL.type(tokens, nest, false);
		List name = _type.after();
		setName(IDL.first(name)._name);
		List rest = IDL.next(name);

		// Check for suffixes.
		if (IDL.startsWith(rest, "["))
		{
			_type = new ArrayDef(rest, _type, nest);
			rest = _type.after();
		}
		
		// Store remaining tokens.
		_after = IDL.skip(rest, ";");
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
	 * The textual kind of definition.
	 */

	String kind()
	{
		return "Alias";
	}
}
