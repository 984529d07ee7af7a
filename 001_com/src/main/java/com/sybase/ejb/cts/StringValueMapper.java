/*
 * Converts between a Java String, where null means absent, and StringValue, where isNull marks
 * absence.
 */
package com.sybase.ejb.cts;

public class StringValueMapper
{
    public static String convert(StringValue sv)
    {
        String result = null;

        // For example, {value "x", isNull true} yields null, the same as a null argument.
        if (sv != null && !sv.isNull) {
            result = sv.value;
        }
        
        return result;
    }

    public static StringValue convert(String s)
    {
        StringValue result = new StringValue();

        if (s == null) {
            // Null becomes isNull true with an empty value, so the struct still carries a string.
            result.isNull = true;
            result.value = "";
        } else {
            result.value = s;
        }

        return result;
    }

}
