/*
 * Models one operation parameter or result as a mode code and a resolved type. It is built by
 * parsing tokens, from an attribute for generated accessors, or directly from a mode and a type.
 */
package com.sybase.CORBA.idl;

/**
 * defines a function definition parameter
 *
 */
class ParameterDef extends Definition {
    int _mode; // 4 => result, 8 => in, 16 => inout, 32 => out
    Definition _type;

    ParameterDef(List list, Definition scope, boolean noName) {
        super(IDL.firstNoName(list), scope);

        // noName marks the return value, which has no mode keyword and no name token; every other
        // parameter must start with in, inout or out.
        if (noName) {
            _mode = 4;
        } else if (IDL.startsWith(list, "in")) {
            _mode = 8;
        } else if (IDL.startsWith(list, "inout")) {
            _mode = 16;
        } else if (IDL.startsWith(list, "out")) {
            _mode = 32;
        } else {
            throw new ExpectError(list, "parameter mode -- in, out or inout");
        }

        if (_mode != 4) {
            list = IDL.next(list);
        }

        // look the type up in the enclosing scope first, then
        // fall back to the operation's own scope

        _type = IDL.parameterType(list, scope._scope);

        if (_type instanceof Undefined) {
            _type = IDL.parameterType(list, scope);
        }

        list = _type.after();

        // Only named parameters consume a name token; the result is called _result and parsing
        // resumes right after its type.
        if (_mode != 4) {
            setName(IDL.first(list)._name);

            _after = IDL.next(list);
        } else {
            _name = "_result";

            _after = list;
        }

        // A Java-typed parameter may only be an in parameter or a result.
        if (_type instanceof TypeJava) {
            if (_mode == 32) {
                throw new SyntaxError(this, "'out' parameter cannot be a Java type");
            } else if (_mode == 16) {
                throw new SyntaxError(this, "'inout' parameter cannot be a Java type");
            }
        }
    }

    ParameterDef(AttributeDef def, boolean get) {

        super(def._file, def._line, def._name);

        // Accessor parameters are named _value, replacing the attribute's name passed to the
        // superclass.
        _name = "_value";

        if (get) {
            _mode = 4;
            _type = def._type;
        } else {
            _mode = 8;
            _type = def._type;
        }
    }

    ParameterDef(int mode, Definition def) {
        super(def._file, def._line, def._name);

        _mode = mode;
        _type = def;
    }
}
