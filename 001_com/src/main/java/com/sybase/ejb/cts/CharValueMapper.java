package com.sybase.ejb.cts;

public class CharValueMapper {

    /**
     * Utility to convert <code>CharValue</code> to <code>Character</code>.
     */
    public static Character convert(CharValue val) {

        // A set isNull gives null regardless of the stored char.
        return (val == null || val.isNull ? null : new Character(val.value));

    } /* convert() */


    /**
     * Utility to convert <code>Character</code> to <code>CharValue</code>.
     */
    public static CharValue convert(Character val) {

        CharValue result = new CharValue();

        if (val == null) {
            // value keeps its default zero char; only the flag records the null.
            result.isNull = true;
        }
        else {
            result.value = val.charValue();
        }

        return result;

    } /* convert() */

}
