/*
 * Expression value contract: boolean, numeric and string views plus number and null checks.
 */
package com.sybase.CORBA.expr;

public interface Value {
    boolean booleanValue() throws ErrorValue;
    Number toNumber() throws ErrorValue;
    public String toString();
    boolean isNumber();
    boolean isNull();
}
