package com.sybase.jaguar.sql;

/**
 * The value of one column of the row being sent: a primitive in the field of its type, any other
 * value in l, or isNull. The server's native code reads it when the column is bound.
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
