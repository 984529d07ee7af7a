// Stand-in for the JDBC driver's encoder of exact numerics (the driver is not in the repository):
// a sign byte (1 negative) and the unscaled value's magnitude in network order.
package com.sybase.jdbc4.tds;

import com.sybase.jdbc4.jdbc.ErrorMessage;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

public final class TdsNumeric {
    private TdsNumeric() {
    }

    /** Bytes a numeric of the given precision takes: the sign and the magnitude of 10^precision - 1. */
    public static int length(int precision) {
        return 1 + (BigInteger.TEN.pow(precision).subtract(BigInteger.ONE).bitLength() + 7) / 8;
    }

    /**
     * The value rounded to scale, in attrs[1] bytes when fixed, else in the bytes that the precision
     * attrs[2] takes (kept in attrs[1]). More digits than the precision fail with JZ00B.
     */
    public static byte[] tdsNumeric(BigDecimal value, int scale, int[] attrs, boolean fixed) throws IOException {
        BigInteger unscaled = value.setScale(scale, RoundingMode.HALF_UP).unscaledValue();
        if (unscaled.abs().toString().length() > attrs[2])
            ErrorMessage.raiseIOException("JZ00B", value.toPlainString());
        if (!fixed)
            attrs[1] = length(attrs[2]);
        byte[] out = new byte[attrs[1]];
        byte[] mag = unscaled.abs().toByteArray();
        int skip = mag[0] == 0 ? 1 : 0;
        if (mag.length - skip > out.length - 1)
            ErrorMessage.raiseIOException("JZ00B", value.toPlainString());
        out[0] = (byte) (unscaled.signum() < 0 ? 1 : 0);
        System.arraycopy(mag, skip, out, out.length - (mag.length - skip), mag.length - skip);
        return out;
    }
}
