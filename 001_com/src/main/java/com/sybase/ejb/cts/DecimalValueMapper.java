/*
 * Converts between DecimalValue and java.math.BigDecimal through ConvertBCD. A Java null becomes
 * isNull true, and a set isNull flag becomes a Java null.
 */
package com.sybase.ejb.cts;

import BCD.ConvertBCD;

import java.math.BigDecimal;

public class DecimalValueMapper {
    public static BigDecimal convert(DecimalValue dv) {
        if (dv == null || dv.isNull) {
            return null;
        } else {
            return ConvertBCD.getBigDecimal(dv.value);
        }
    }

    public static DecimalValue convert(BigDecimal dec) {
        DecimalValue dv = new DecimalValue();
        if (dec == null) {
            dv.isNull = true;
        } else {
            // For a null BigDecimal this branch is skipped, so value stays null and only isNull is
            // set.
            dv.value = ConvertBCD.getDecimal(dec);
        }

        return dv;
    }
}
