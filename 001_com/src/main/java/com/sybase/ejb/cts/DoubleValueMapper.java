/*
 * Converts between DoubleValue and java.lang.Double, using isNull in place of Java null.
 */
package com.sybase.ejb.cts;

public class DoubleValueMapper {
    public static Double convert(DoubleValue dv) {
        // For example, a DoubleValue with isNull true and value 5.0 returns null, because the flag
        // is checked first.
        if (dv == null || dv.isNull) {
            return null;
        } else {
            return new Double(dv.value);
        }
    }

    public static DoubleValue convert(Double d) {
        DoubleValue dv = new DoubleValue();
        if (d == null) {
            dv.isNull = true;
        } else {
            dv.value = d.doubleValue();
        }

        return dv;
    }
}
