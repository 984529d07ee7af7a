/*
 * Parses an IDL module body into nested definitions and hands code generation to the configured
 * generator. The constructor picks a definition type by its leading keyword and builds it with
 * this module as scope. It then resumes parsing from where that definition ended.
 */
package com.sybase.CORBA.idl;

class ModuleDef extends Definition {

    // ModuleDef ::= "module" [IDENT] { Definition* } [;]

    ModuleDef (List list, Definition scope)
    {
        super (IDL.first (list), scope);

        list = IDL.skip (IDL.next (list), "{");

        Definition def;

        // Each nested definition reports the rest of the token list through after(); any keyword
        // not handled here raises an ExpectError.
        while (!IDL.startsWith (list, "}")) {
            if (IDL.startsWith (list, "const")) {
                def = new ConstDef (IDL.next (list), this);
            } else if (IDL.startsWith (list, "enum")) {
                def = new EnumDef (IDL.next (list), this);
            } else if (IDL.startsWith (list, "exception")) {
                def = new ExceptionDef (IDL.next (list), this);
            } else if (IDL.startsWith (list, "interface")) {
                def = InterfaceDef.create (IDL.next (list), this);
            } else if (IDL.startsWith (list, "module")) {
                def = new ModuleDef (IDL.next (list), this);
            } else if (IDL.startsWith (list, "struct")) {
                def = new StructDef (IDL.next (list), this);
            } else if (IDL.startsWith (list, "typedef")) {
                def = IDL.typedef (IDL.next (list), this);
            } else if (IDL.startsWith (list, "union")) {
                def = new UnionDef (IDL.next (list), this);
            } else {
                throw new ExpectError (list, "module scope declaration");
            }

            list = def.after ();
        }

        // Consumes the closing brace and then the semicolon before storing what follows.
        _after = IDL.skip (IDL.skip (list, "}"), ";");

        _members = List.reverse (_members);
    }

    void generate (Options options) throws Exception
    {
        options.generator.generate (this, options);
    }

    String kind ()
    {
        return ("Module");
    }
}
