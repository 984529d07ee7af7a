package com.sybase.ejb.cts;

public class BinaryValueMapper {

    private static final byte[] EMPTY = new byte[0];

    /**
     * Utility to convert <code>BinaryValue</code> to <code>byte[]</code>.
     */
    public static byte[] convert(BinaryValue val) {

        // Gives null when the object is missing or isNull is set; the array is then ignored.
        return (val == null || val.isNull ? null : val.value);

    } /* convert() */


    /**
     * Utility to convert <code>byte[]</code> to <code>BinaryValue</code>.
     */
    public static BinaryValue convert(byte[] val) {

        BinaryValue result = new BinaryValue();

        if (val == null) {
            result.isNull = true;
            // Null input yields isNull true with an empty array, never a null value field.
            result.value = EMPTY;
        }
        else {
            result.value = val;
        }

        return result;

    } /* convert() */

}
