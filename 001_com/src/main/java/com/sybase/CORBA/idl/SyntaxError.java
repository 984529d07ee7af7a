/*
 * Error raised by the IDL parser that keeps the offending token's definition and a message;
 * toString adds file, line and token name, while getMessage returns only the message.
 */
package com.sybase.CORBA.idl;

/**
 * the main compiler exception for tracking syntax errors
 */
public class SyntaxError extends Error
{
    private Definition _def;
    private String _error;

    SyntaxError(List tokens, String error)
    {
        if(tokens.isEmpty())
            _def = new Definition("?", 0, "EOF");
        else
            _def = (Definition)tokens.head();  _error = error;
    }

    SyntaxError(Definition def, String error)
    {
        _def = def;  _error = error;
    }

    public String toString()
    {
        return "com.sybase.CORBA.idl.SyntaxError: " +
               "file '" + _def._file + "', " + "line " + _def._line + ": " +
               "'" + _def._name + "': " + _error;
    }

	public String getMessage()
	{
		return _error;
	}
}
