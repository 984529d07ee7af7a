/*
 * Represents NULL through the shared NULL instance. It reads as false, as the number 0 and as the
 * text 'NULL', and isNull returns true.
 */
package com.sybase.CORBA.expr;

public class NullValue implements Value {
    public static NullValue NULL = new NullValue();
    /** implements Value.booleanValue() */
    public boolean booleanValue() throws ErrorValue { return false; }
    /** implements Value.toNumber() */
    public Number toNumber()      throws ErrorValue { return new Integer(0); }
    /** implements Value.toString() */
    public String  toString()                       { return "NULL"; }
    
    public boolean isNumber() {
        return false;
    }
    public boolean isNull() {
        return true;
    }


}
