package com.sybase.CORBA.idl;

/**
 * An AttributeDef defines an attribute name.
 */

class AttributeDef extends Definition
{
	// Who am I?
	boolean _readonly;
	Definition _type;

	/**
	 * Construct a new attribute definition.
	 *
	 * @param	tokens		list of input tokens
	 * @param	nest		scope of attribute declaration
	 * @param	readonly	readonly flag
	 */

	AttributeDef(List tokens, Definition nest, boolean readonly)
	{
		// The name given here is provisional; it is replaced once the type has been parsed, since
		// the attribute name follows the type.
		super(IDL.firstNoName(tokens), nest);

		// Get the readonly flag.
		_readonly = readonly;
		
		// Get the actual type.
		_type = IDL.type(tokens, nest, false);
		List name = _type.after();
		setName(IDL.first(name)._name);

		// Store remaining tokens.
		_after = IDL.skip(IDL.next(name), ";");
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
		return "Attribute";
	}
}
