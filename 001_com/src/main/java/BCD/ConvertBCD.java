/*
 * Static helpers that move numbers between text, BigDecimal and the Decimal and Money wrappers,
 * always through decimal text: the getters pack text with StringToBinary, and the reverse paths
 * unpack a wrapper's value bytes back to text.
 */
package BCD;

import com.sybase.CORBA.bcd.BinaryToString;
import com.sybase.CORBA.bcd.StringToBinary;
import java.math.BigDecimal;

/**
 * Conversions between the BCD types and Java numbers: the value of a Decimal or Money is its
 * decimal text packed two digits a byte (com.sybase.CORBA.bcd).
 */
public abstract class ConvertBCD
{
    public static Decimal getDecimal(String text)
    {
        return new Decimal(StringToBinary.convert(text));
    }

    public static Decimal getDecimal(BigDecimal value)
    {
        // toPlainString keeps the text free of an exponent, so a BigDecimal of 1E+3 is packed as
        // "1000".
        return getDecimal(value.toPlainString());
    }

    public static Money getMoney(String text)
    {
        return new Money(StringToBinary.convert(text));
    }

    public static String getString(byte[] value)
    {
        return BinaryToString.convert(value);
    }

    public static BigDecimal getBigDecimal(Decimal value)
    {
        return new BigDecimal(getString(value.value));
    }

    public static BigDecimal getBigDecimal(Money value)
    {
        return new BigDecimal(getString(value.value));
    }
}
