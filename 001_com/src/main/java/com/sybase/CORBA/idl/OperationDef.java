/*
 * Represents one IDL operation: oneway flag, optional return value, ordered parameters and raised
 * exceptions. One constructor parses it from tokens, and another builds the implicit _get_ or
 * _set_ operation for an attribute. A third copies an operation under a new name, sharing its
 * lists. generate forwards to the generator when one is set.
 */
package com.sybase.CORBA.idl;

class OperationDef extends Definition {

    // OperationDef ::= [oneway] [void | ParameterDef] Ident
    //                      "(" [ParameterDef ["," ParameterDef]] ")"
    //                      ["raises" "(" NameDef ["," NameDef] ")"]
    //                      [";"]

    boolean       _oneway;
    ParameterDef  _return;
    List          _parameters;
    List          _raises;

    // "_get_" / "_set_" when the operation is made from an AttributeDef
    //
    String        _prefix;

    OperationDef (List list, Definition scope)
    {
        // The name is not known yet because the return type comes first; setName is called once
        // that type has been parsed.
        super (IDL.firstNoName (list), scope);

        if (IDL.startsWith (list, "oneway")) {
            _oneway = true;
            list    = IDL.next (list);
        } else {
            _oneway = false;
        }

        if (IDL.startsWith (list, "void")) {
            _return = null;

            list = IDL.next (list);
        } else {
            _return = new ParameterDef (list, this, true);

            list = _return.after ();
        }

        setName (IDL.first (list)._name);

        _parameters = List.EMPTY;

        list = IDL.skip (list.tail (), "(");

        // Parameters are prepended as parsed and reversed afterwards so they follow source order;
        // a comma is required before every parameter but the first. Example: (in long a, out short
        // b) gives [a, b].
        while (!IDL.startsWith (list, ")")) {
            if (!_parameters.isEmpty ()) {
                list = IDL.skip (list, ",");
            }

            ParameterDef p = new ParameterDef (list, this, false);

            list = p.after ();

            _parameters = new List (p, _parameters);
        }

        list = IDL.skip (list, ")");

        _parameters = List.reverse (_parameters);

        _raises = List.EMPTY;

        if (IDL.startsWith (list, "raises")) {
            list = IDL.skip (list.tail (), "(");

            while (!IDL.startsWith (list, ")")) {
                if (!_raises.isEmpty ()) {
                    list = IDL.skip (list, ",");
                }

                // Exception names are resolved in the enclosing scope passed in, not in this
                // operation.
                Definition e = IDL.exceptionType (list, scope);

                list = e.after ();

                _raises = new List (e, _raises);
            }

            list = IDL.skip (list, ")");
        }

        _raises  = List.reverse (_raises);

        _after   = IDL.skip (list, ";");

        _members = List.EMPTY;

        _prefix  = "";
    }

    /**
     * For a getter the attribute becomes the result and there are no parameters; for a setter it
     * becomes a single in parameter named _value with a void return. _oneway keeps Java's default
     * of false.
     */
    OperationDef (AttributeDef def, boolean get)
    {
        super (def._file, def._line, def._name);

        _scope = def._scope;

        if (get) {
            _return     = new ParameterDef (def, true);
            _parameters = List.EMPTY;

            _prefix     = "_get_";
        } else {
            _return     = null;
            _parameters = new List (new ParameterDef (def, false),List.EMPTY);

            _prefix     = "_set_";
        }

        _raises   = List.EMPTY;

        _members  = List.EMPTY;
    }

    OperationDef (OperationDef def, String name)
    {
        super (def._file, def._line, name);

        // The same List objects are referenced by both operations.
        _scope      = def._scope;

        _oneway     = def._oneway;
        _return     = def._return;
        _parameters = def._parameters;
        _raises     = def._raises;

        _prefix     = def._prefix;
        _members    = List.EMPTY;

    }

    void generate (Options options) throws Exception
    {
        if (options.generator != null) {
            options.generator.generate (this, options);
        }
    }

    /**
     * False for void operations, where _return is null; otherwise the return type decides.
     */
    boolean returnsResultSet ()
    {
        if (_return != null) {
            if (_return._type.isResultSet ()) {
                return (true);
            }
        }

        return (false);
    }

    boolean returnsResultSets ()
    {
        if (_return != null) {
            if (_return._type.isResultSets ()) {
                return (true);
            }
        }

        return (false);
    }

    String kind ()
    {
        return ("Operation");
    }
}
