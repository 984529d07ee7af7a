/*
 * Holds one cell: isNull marks NULL, and only the field for the column's type carries the value.
 */
package com.sybase.jaguar.sql;

/**
 * One column's value in the row a JaguarResultSet is building; the native bind reads the field
 * that matches the column's type: z boolean, b byte, s short, i int, f float, d double, and l for
 * strings, numbers, bytes and dates.
 */
public class columnValues
{
    public boolean isNull;
    public boolean z;
    public byte b;
    public short s;
    public int i;
    public float f;
    public double d;
    public Object l;

    /**
     * Clears the value for the next row.
     */
    public void reset()
    {
        // Zeroing every field stops a previous row's value from surviving in a column that the
        // next row leaves unset.
        isNull = false;
        z = false;
        b = 0;
        s = 0;
        i = 0;
        f = 0;
        d = 0;
        l = null;
    }
}
