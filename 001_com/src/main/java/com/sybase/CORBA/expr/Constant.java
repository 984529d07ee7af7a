/*
 * A leaf expression holding one fixed Value, returned by evaluate whatever the environment; string
 * values print quoted.
 */
package com.sybase.CORBA.expr;

import java.util.Hashtable;

public class Constant extends Expression
{
	static public Constant NULL  = new Constant(NullValue.NULL);
	static public Constant TRUE  = new Constant(BooleanValue.TRUE);
	static public Constant FALSE = new Constant(BooleanValue.FALSE);

	Value _value;
    
	public Constant(Value value)
	{
		// Function and arguments stay null; evaluate, simplify and toString are overridden to use
		// only the value.
		super(null, null);

		_value = value;
	}

	public Value evaluate(boolean trace, Hashtable env) throws ErrorValue
	{
		return _value;
    }
    
	// a constant is already as simple as it gets

	public Expression simplify(boolean trace)
	{
		return this;
	}

	public String toString()
	{
		if (_value instanceof StringValue)
			return "'" + _value.toString() + "'";
		else
			return _value.toString();
    }

}
