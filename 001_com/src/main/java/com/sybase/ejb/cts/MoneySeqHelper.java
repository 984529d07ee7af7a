/*
 * Marshals arrays of BCD.Money as a CORBA sequence: an unsigned count followed by each element in
 * order through MoneyHelper. It also builds the sequence type code and moves arrays into and out
 * of Any values.
 */
package com.sybase.ejb.cts;

abstract public class MoneySeqHelper {
    public static org.omg.CORBA.TypeCode _type = null;
    public static BCD.Money[] read(final org.omg.CORBA.portable.InputStream i) {
        // The count is read as an unsigned long into a signed int. It sizes the array exactly, so
        // a count of 0 gives an empty array, never null.
        final int s = i.read_ulong();
        final BCD.Money[] r = new BCD.Money[ s ];
        for ( int j = 0; j < s; j++ ) {
            r[j] = BCD.MoneyHelper.read(i);
        }
        return r;
    }
    
    public static void write(final org.omg.CORBA.portable.OutputStream o,final  BCD.Money[] s) {
        BCD.Money[] t = s;
        // A null array goes out as an empty sequence, so the reader gets a length-0 array back
        // rather than null.
        if ( t == null ) {
            t = new BCD.Money[0];
        }
        final int l = t.length;
        o.write_ulong(l);
        for ( int j = 0; j < l; j++ ) {
            BCD.MoneyHelper.write(o,t[ j ]);
        }
    }
    
    public static org.omg.CORBA.TypeCode type() {
        if ( _type == null ) {
            // A bound of 0 makes this an unbounded sequence type; the type code is built once and
            // then reused.
            _type = org.omg.CORBA.ORB.init().create_sequence_tc(0,BCD.MoneyHelper.type());
        }
        return _type;
    }
    
    public static void insert(final org.omg.CORBA.Any a, final BCD.Money[] s) {
        final org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out,s);
        a.read_value(out.create_input_stream(),type());
    }
    
    /**
     * Rejects an Any holding any other type with BAD_OPERATION before reading.
     */
    public static BCD.Money[] extract(final org.omg.CORBA.Any a) {
        if ( !a.type().equal(type())) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(a.create_input_stream());
    }
    
    public static String id() {
        return "IDL:CtsComponents/MoneySeq:1.0";
    }
    
}
