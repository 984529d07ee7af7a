package com.sybase.ejb.cts;

public class BooleanValueMapper {

    /**
     * Utility to convert <code>BooleanValue</code> to <code>Boolean</code>.
     */
    public static Boolean convert(BooleanValue val) {

        // isNull wins over value: a set flag gives null whatever value holds.
        return (val == null || val.isNull ? null : new Boolean(val.value));

    } /* convert() */


    /**
     * Utility to convert <code>Boolean</code> to <code>BooleanValue</code>.
     */
    public static BooleanValue convert(Boolean val) {

        BooleanValue result = new BooleanValue();

        if (val == null) {
            // value stays at its default false; only the flag marks absence.
            result.isNull = true;
        }
        else {
            result.value = val.booleanValue();
        }

        return result;

    } /* convert() */

}
