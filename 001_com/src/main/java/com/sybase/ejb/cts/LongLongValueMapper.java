/*
 * Converts between LongLongValue and Long: a null struct or a set isNull gives null, and a null
 * Long gives isNull true with value 0.
 */
package com.sybase.ejb.cts;

public class LongLongValueMapper
{
  public static Long convert(LongLongValue value)
  {
    return (value == null || value.isNull) ? null : new Long(value.value);
  }

  public static LongLongValue convert(Long value)
  {
    LongLongValue result = new LongLongValue();
    if (value == null)
    {
      result.isNull = true;
    }
    else
    {
      result.value = value.longValue();
    }
    return result;
  }
}
