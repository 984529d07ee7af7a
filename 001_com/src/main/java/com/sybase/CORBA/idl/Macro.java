/*
 * Holds a named macro's parameter list and replacement body as token lists, fixed at construction
 * and exposed read-only.
 */
package com.sybase.CORBA.idl;

class Macro {
    private String _name;
    private List _args;
    private List _body;

    Macro(String name, List args, List body) {
	this._name = name;
	this._args = args;
	this._body = body;
    }

    String getName() {
	return this._name;
    }

    List getArgs() {
	return this._args;
    }

    List getBody() {
	return this._body;
    }

};
