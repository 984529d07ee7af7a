// Stand-in for the JDBC driver's decimal that keeps the precision it was declared with (the driver
// is not in the repository).
package com.sybase.jdbc4.tds;

import java.math.BigDecimal;
import java.math.BigInteger;

public class SybBigDecimal extends BigDecimal {
    private final int _precision;

    public SybBigDecimal(BigInteger unscaled, int precision, int scale) {
        super(unscaled, scale);
        _precision = precision;
    }

    public int getPrecision() {
        return _precision;
    }
}
