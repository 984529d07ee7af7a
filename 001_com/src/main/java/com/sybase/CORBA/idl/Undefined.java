package com.sybase.CORBA.idl;

class Undefined extends Definition
{
	private boolean _isInterface;

	Undefined(Definition def, Definition scope)
	{
		super(def._file, def._line, def._name);

		// A null scope is replaced, so _scope is never null afterwards.
		if(scope == null)
			scope = new Definition("[global]", 0, "");

		_scope = scope;
		_isInterface = false;
	}

	Definition resolve()
	{
		// Names are keyed as "::" plus the lower-cased global name, so the lookup ignores case.
		Definition def = (Definition)_names.get("::"+globalName().toLowerCase());

		if(def == null || def instanceof Undefined)
		{
		// not yet known: parse the IDL file named after the type and
		// look the definition up again
			try
			{
			String fname = globalName();

			// the types in orb.idl are CORBA::<simple name>
			// so rather than look up the names as CORBA::xxx we
			// will look them up as follows
			if(fname.startsWith("CORBA::"))
				fname = "orb.idl";

			Preprocessor pre = new Preprocessor(_options, fname);
			new FileDef(pre.tokens());
				def = (Definition)_names.get("::"+globalName().toLowerCase());
			}
			catch(Throwable t)
			{
				t.printStackTrace();
			}
		}

		// A name that is still missing after parsing, or that resolves to itself, is an error.
		// Parse failures are only printed.
		if(def == null || def == this)
			throw new SyntaxError(this, "undefined IDL type");

		return def;
	}

	Definition unalias()
	{
		return resolve().unalias();
	}


	String type(Options options, int value, Definition in)
	{
		// IDL output keeps the reference by name and never triggers resolution.
		if(options.generator instanceof IDLGenerator)
			return "::" + globalName();
		else
			return resolve().type(options, value, in);
	}

	void generate(Options options) throws Exception
	{
		if(options.generator instanceof IDLGenerator)
			return;

		// Forward-declared interfaces generate nothing through this definition.
		if(_isInterface)
		{
			return;
		}
		resolve().generate(options);
	}

	/**
	 * Under the IDL generator the kind is reported without resolving.
	 */
	String kind()
	{
		if(_options.generator instanceof IDLGenerator)
			return "Undefined";
		else
			return resolve().kind();
	}

	void setInterface()
	{
		_isInterface = true;
	}

	boolean isInterface()
	{
		return _isInterface;
	}

	boolean isForwardDeclaration()
	{
		return _isInterface;
	}
}
