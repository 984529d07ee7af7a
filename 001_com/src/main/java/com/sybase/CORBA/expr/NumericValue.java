/*
 * Wraps a Number, either taken as given or parsed from literal text. When parsing, the text's
 * suffix and form choose between BigDecimal, Long and Double.
 */
package com.sybase.CORBA.expr;

import java.math.BigDecimal;

public class NumericValue implements Value {

    private void init(String txt)
    throws ErrorValue
    {
        // Examples: '1.5d' gives BigDecimal 1.5, '42' gives Long 42, and '2.5' and '1e3' give
        // Double. An integer too large for long, such as '99999999999999999999', falls back to
        // Double 1.0E20.
        try {
            txt = txt.toUpperCase();
            if (txt.endsWith("D")) {
                // decimal value
                _value = new BigDecimal(txt.substring(0,txt.length()-1));
            } else if (txt.indexOf('.')==-1 && txt.indexOf('E')==-1 && ! txt.endsWith("F")) {
                try {
                    _value = new Long(Long.parseLong(txt));
                } catch (NumberFormatException e1) {
                    // too large for a long
                    _value = Double.valueOf(txt);
                }
            } else {
                // float or double
                _value = Double.valueOf(txt);
            }
        } catch (Exception e2) {
            // Any parse failure becomes an ErrorValue that quotes the upper-cased text.
            throw new ErrorValue("illegal numeric value '" + txt + "'");
        }
    }

    public NumericValue(String numericValue)
    throws ErrorValue
    {
        init(numericValue);
    }
    
    public NumericValue(Number number) {
        _value = number;
    }
    
    public NumericValue(Value value)
    throws ErrorValue
    {
        if (value instanceof NumericValue) {
            // A NumericValue shares the same Number instead of being reparsed. Other values are
            // parsed from their toString() text.
            _value = ((NumericValue)value)._value;
        } else {
            init(value.toString());
        }
    }

    private Number _value;

    public boolean booleanValue() throws ErrorValue {
        return new BooleanValue(this).booleanValue();
    }
    public Number toNumber() throws ErrorValue {
        return _value;
    }
    public String toString() {
        return _value.toString();
    }

    public boolean isNumber() {
        return true;
    }

    public boolean isNull() {
        return false;
    }

}
