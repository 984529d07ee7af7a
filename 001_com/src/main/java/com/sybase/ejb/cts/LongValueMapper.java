/*
 * Converts between LongValue and Integer: Integer 5 gives value 5 with isNull false, and null
 * gives value 0 with isNull true, which maps back to null.
 */
package com.sybase.ejb.cts;

public class LongValueMapper
{
  public static Integer convert(LongValue value)
  {
    return (value == null || value.isNull) ? null : new Integer(value.value);
  }

  public static LongValue convert(Integer value)
  {
    LongValue result = new LongValue();
    if (value == null)
    {
      result.isNull = true;
    }
    else
    {
      result.value = value.intValue();
    }
    return result;
  }
}
