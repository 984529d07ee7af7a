/*
 * Converts between FloatValue and java.lang.Float, using isNull in place of Java null.
 */
package com.sybase.ejb.cts;

public class FloatValueMapper {
    public static Float convert(FloatValue fv) {
        // For example, a FloatValue with isNull true and value 2.5f returns null, because the flag
        // is checked first.
        if (fv == null || fv.isNull) {
            return null;
        } else {
            return new Float(fv.value);
        }
    }

    public static FloatValue convert(Float f) {
        FloatValue fv = new FloatValue();
        if (f == null) {
            fv.isNull = true;
        } else {
            fv.value = f.floatValue();
        }

        return fv;
    }
}
