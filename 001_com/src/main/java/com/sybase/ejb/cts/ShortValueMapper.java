/*
 * Converts between ShortValue and a nullable Short, with the isNull flag standing for Java null.
 */
package com.sybase.ejb.cts;

public class ShortValueMapper
{

  public static Short convert( ShortValue aShortValue )
  {
    Short result = null;
    // A null ShortValue and one flagged isNull both map to null.
    if (aShortValue != null && !aShortValue.isNull)
      {
        result = new Short( aShortValue.value );
      }
    return result;
  }

  public static ShortValue convert( Short aShort )
  {
    ShortValue result = new ShortValue();
    if (aShort == null)
      {
        result.isNull = true;
      }
    else
      {
        result.value = aShort.shortValue();
      }
    return result;
  }
}
