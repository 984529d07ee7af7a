// Stand-in for the JDBC driver's value conversions (the driver is not in the repository): a
// parameter's value as the Java type that a column's type is written from. Numbers come from
// numbers, strings and booleans; a value out of the target's range fails with JZ00B, another
// kind of value with JZ0TC.
package com.sybase.jdbc4.jdbc;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.SQLException;

public final class Convert {
    private static final BigInteger UBIGINT_MAX = BigInteger.ONE.shiftLeft(64).subtract(BigInteger.ONE);

    private Convert() {
    }

    public static BigDecimal objectToBigDecimal(Object o) throws SQLException {
        if (o instanceof BigDecimal)
            return (BigDecimal) o;
        if (o instanceof Boolean)
            return ((Boolean) o) ? BigDecimal.ONE : BigDecimal.ZERO;
        if (o instanceof Number || o instanceof String) {
            try {
                return new BigDecimal(o.toString().trim());
            } catch (NumberFormatException e) {
                // not a number: an illegal conversion
            }
        }
        throw ErrorMessage.error("JZ0TC", o == null ? "null" : o.getClass().getName());
    }

    /** The whole part of the value, within min and max. */
    private static BigInteger whole(Object o, BigInteger min, BigInteger max) throws SQLException {
        BigInteger v = objectToBigDecimal(o).toBigInteger();
        if (v.compareTo(min) < 0 || v.compareTo(max) > 0)
            throw ErrorMessage.error("JZ00B", o.toString());
        return v;
    }

    public static Integer objectToInt(Object o) throws SQLException {
        return whole(o, BigInteger.valueOf(Integer.MIN_VALUE), BigInteger.valueOf(Integer.MAX_VALUE)).intValue();
    }

    public static Long objectToLong(Object o) throws SQLException {
        return whole(o, BigInteger.valueOf(Long.MIN_VALUE), BigInteger.valueOf(Long.MAX_VALUE)).longValue();
    }

    public static Integer objectToUSmallInt(Object o) throws SQLException {
        return whole(o, BigInteger.ZERO, BigInteger.valueOf(65535)).intValue();
    }

    /** An unsigned int, kept in the 32 bits of an Integer. */
    public static Integer objectToUInt(Object o) throws SQLException {
        return whole(o, BigInteger.ZERO, BigInteger.valueOf(4294967295L)).intValue();
    }

    public static BigDecimal objectToUBigInt(Object o) throws SQLException {
        return new BigDecimal(whole(o, BigInteger.ZERO, UBIGINT_MAX));
    }

    public static Float objectToFloat(Object o) throws SQLException {
        return objectToBigDecimal(o).floatValue();
    }

    public static Double objectToDouble(Object o) throws SQLException {
        return objectToBigDecimal(o).doubleValue();
    }

    public static Boolean objectToBoolean(Object o) throws SQLException {
        if (o instanceof Boolean)
            return (Boolean) o;
        if (o instanceof String && (((String) o).trim().equalsIgnoreCase("true") || ((String) o).trim().equalsIgnoreCase("false")))
            return Boolean.valueOf(((String) o).trim());
        return objectToBigDecimal(o).signum() != 0;
    }

    public static String objectToString(Object o) throws SQLException {
        if (o instanceof BigDecimal)
            return ((BigDecimal) o).toPlainString();
        return o == null ? null : o.toString();
    }

    public static byte[] objectToBytes(Object o) throws SQLException {
        if (o instanceof byte[])
            return (byte[]) o;
        throw ErrorMessage.error("JZ0TC", o == null ? "null" : o.getClass().getName());
    }
}
