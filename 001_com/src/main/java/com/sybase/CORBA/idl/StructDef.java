/*
 * Parses a struct definition from a token list: first the name, then members one by one up to '}',
 * keeping the tokens that follow the closing ';'. Type naming and code generation are delegated to
 * the configured generator.
 */
package com.sybase.CORBA.idl;

class StructDef extends Definition {

	StructDef(List head, Definition parent) {
		super(IDL.first(head), parent);

		head = IDL.next(head);
		head = IDL.skip(head, "{");

		while (!IDL.startsWith(head, "}"))
			head = (new StructMemberDef(head, this).after());

		_after = IDL.skip(IDL.skip(head, "}"), ";");
		_members = List.reverse(_members);
	}

	String type(Options options, int mode, Definition parent) {
		return options.generator.type(this, options, mode, parent);
	}

	void generate(Options options) throws Exception {
		options.generator.generate(this, options);
	}

	String kind() {
		return "Struct";
	}
}
