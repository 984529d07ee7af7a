/*
 * A string-backed Value whose boolean and numeric forms come from a BooleanValue or NumericValue
 * built from it; it never reports itself as a number or as null.
 */
package com.sybase.CORBA.expr;

public class StringValue implements Value {
    private String _value;

    public StringValue(String s) { _value = s; }
    public StringValue(Value v) { _value = v.toString(); }

    public boolean booleanValue() throws ErrorValue
    {
	return (new BooleanValue(this)).booleanValue();
    }

    public Number toNumber() throws ErrorValue
    {
	return (new NumericValue(this)).toNumber();
    }
    public String toString() { return _value; }
    public boolean isNumber() { return false; }
    public boolean isNull() { return false; }
}
