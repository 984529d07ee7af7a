package com.sybase.CORBA.expr;

public class BooleanValue implements Value
{
	public static BooleanValue TRUE  = new BooleanValue(true);
	public static BooleanValue FALSE = new BooleanValue(false);

	/**
	 * Returns the shared TRUE or FALSE instance rather than a new object.
	 */
	public static BooleanValue valueOf(boolean b)
	{
		if (b)
			return TRUE;
		else
			return FALSE;
	}

	private boolean _value;

	public BooleanValue(boolean value)
	{
		_value = value;
	}

	/**
	 * Null gives false, a BooleanValue keeps its value, another number is false only when its
	 * text starts with "0", a string is false
	 * only when empty, and anything else must read "true" or "false" in any case or ErrorValue is
	 * thrown.
	 */
	public BooleanValue(Value value) throws ErrorValue
	{
		if (value.isNull())
		{
			_value = false;
		}
		else if (value instanceof BooleanValue)
		{
			_value = ((BooleanValue) value)._value;
		}
		else if (value.isNumber())
		{
			_value = !value.toString().startsWith("0");
		}
		else if (value instanceof StringValue)
		{
			// A non-empty string is true even when it reads "false".
			_value = !value.toString().equals("");
		}
		else
		{
			String s = value.toString().toLowerCase();
			String s_lower = s.toLowerCase();

			if (s_lower.equals("true"))
				_value = true;
			else if (s_lower.equals("false"))
				_value = false;
			else
				throw new ErrorValue("illegal boolean value '" + s + "'");
		}
	}

	public boolean booleanValue() throws ErrorValue
	{
		return _value;
	}

	public Number toNumber() throws ErrorValue
	{
		return _value ? new Long(1) : new Long(0);
	}

	public String toString()
	{
		return _value ? "TRUE" : "FALSE";
	}

	public boolean isNumber()
	{
		return true;
	}

	public boolean isNull()
	{
		return false;
	}
}
