/*
 * Holds a byte array as an expression value whose text form comes from BinaryToString; other
 * values become bytes by parsing their StringValue text with StringToBinary, and booleans and
 * numbers are read back from this text.
 */
package com.sybase.CORBA.expr;

import com.sybase.CORBA.hex.BinaryToString;
import com.sybase.CORBA.hex.StringToBinary;

public class BinaryValue implements Value
{
	private byte[] _value;

	public BinaryValue(byte[] value)
	{
		_value = value;
	}

	public BinaryValue(Value value)
	{
		if (value instanceof BinaryValue)
		{
			// Another BinaryValue shares its array rather than copying it.
			_value = ((BinaryValue)value)._value;
			return;
		}

		String s = new StringValue(value).toString();

		_value = StringToBinary.convert(s, 0, s.length());
	}

	public boolean booleanValue() throws ErrorValue
	{
		return new BooleanValue(this).booleanValue();
	}

	public Number toNumber() throws ErrorValue
	{
		return new StringValue(toString()).toNumber();
	}

	public String toString()
	{
		return BinaryToString.convert(_value, 0, _value.length);
	}

	public boolean isNumber()
	{
		return false;
	}

	public boolean isNull()
	{
		return false;
	}
}
