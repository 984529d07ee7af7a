// Part of the application-server stand-in (see NamingHost): the request and reply streams of the
// served ORB as a component's skeleton reads and writes them. Object references travel as the
// project's ORB gives them to the components (com.sybase.CORBA.ObjectRef), as inside the server.
package com.sybase.jaguar.standin;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

class ComponentStreams
{
    /** The request's stream; an object reference read from it is the project ORB's. */
    static class In extends InputStream
    {
        /**
         * Only the overrides below pass through to the wrapped stream; read_fixed, read_Context,
         * read_Principal and read_Object with a Class argument fall to the base class, which
         * throws NO_IMPLEMENT, where a full ORB stream would read them.
         */
        private final InputStream _in;
        private final NamingHost _host;

        In(InputStream in, NamingHost host)
        {
            _in = in;
            _host = host;
        }

        public org.omg.CORBA.Object read_Object()
        {
            return _host.toClient(_in.read_Object());
        }

        public int read() throws java.io.IOException { return _in.read(); }
        public org.omg.CORBA.ORB orb() { return _in.orb(); }
        public boolean read_boolean() { return _in.read_boolean(); }
        public char read_char() { return _in.read_char(); }
        public char read_wchar() { return _in.read_wchar(); }
        public byte read_octet() { return _in.read_octet(); }
        public short read_short() { return _in.read_short(); }
        public short read_ushort() { return _in.read_ushort(); }
        public int read_long() { return _in.read_long(); }
        public int read_ulong() { return _in.read_ulong(); }
        public long read_longlong() { return _in.read_longlong(); }
        public long read_ulonglong() { return _in.read_ulonglong(); }
        public float read_float() { return _in.read_float(); }
        public double read_double() { return _in.read_double(); }
        public String read_string() { return _in.read_string(); }
        public String read_wstring() { return _in.read_wstring(); }
        public org.omg.CORBA.TypeCode read_TypeCode() { return _in.read_TypeCode(); }
        public org.omg.CORBA.Any read_any() { return _in.read_any(); }
        public void read_boolean_array(boolean[] v, int off, int len) { _in.read_boolean_array(v, off, len); }
        public void read_char_array(char[] v, int off, int len) { _in.read_char_array(v, off, len); }
        public void read_wchar_array(char[] v, int off, int len) { _in.read_wchar_array(v, off, len); }
        public void read_octet_array(byte[] v, int off, int len) { _in.read_octet_array(v, off, len); }
        public void read_short_array(short[] v, int off, int len) { _in.read_short_array(v, off, len); }
        public void read_ushort_array(short[] v, int off, int len) { _in.read_ushort_array(v, off, len); }
        public void read_long_array(int[] v, int off, int len) { _in.read_long_array(v, off, len); }
        public void read_ulong_array(int[] v, int off, int len) { _in.read_ulong_array(v, off, len); }
        public void read_longlong_array(long[] v, int off, int len) { _in.read_longlong_array(v, off, len); }
        public void read_ulonglong_array(long[] v, int off, int len) { _in.read_ulonglong_array(v, off, len); }
        public void read_float_array(float[] v, int off, int len) { _in.read_float_array(v, off, len); }
        public void read_double_array(double[] v, int off, int len) { _in.read_double_array(v, off, len); }
    }

    /** The reply's stream; an object reference written to it may be the project ORB's. */
    static class Out extends OutputStream
    {
        /**
         * write_fixed, write_Context and write_Principal are not passed on and fall to the base
         * class, which throws NO_IMPLEMENT, where a full ORB stream would write them.
         */
        private final OutputStream _out;
        private final NamingHost _host;

        Out(OutputStream out, NamingHost host)
        {
            _out = out;
            _host = host;
        }

        public void write_Object(org.omg.CORBA.Object v)
        {
            _out.write_Object(v instanceof com.sybase.CORBA.ObjectRef ? _host.toServed(v) : v);
        }

        public void write(int b) throws java.io.IOException { _out.write(b); }
        public org.omg.CORBA.ORB orb() { return _out.orb(); }

        public InputStream create_input_stream() { return _out.create_input_stream(); }
        public void write_boolean(boolean v) { _out.write_boolean(v); }
        public void write_char(char v) { _out.write_char(v); }
        public void write_wchar(char v) { _out.write_wchar(v); }
        public void write_octet(byte v) { _out.write_octet(v); }
        public void write_short(short v) { _out.write_short(v); }
        public void write_ushort(short v) { _out.write_ushort(v); }
        public void write_long(int v) { _out.write_long(v); }
        public void write_ulong(int v) { _out.write_ulong(v); }
        public void write_longlong(long v) { _out.write_longlong(v); }
        public void write_ulonglong(long v) { _out.write_ulonglong(v); }
        public void write_float(float v) { _out.write_float(v); }
        public void write_double(double v) { _out.write_double(v); }
        public void write_string(String v) { _out.write_string(v); }
        public void write_wstring(String v) { _out.write_wstring(v); }
        public void write_TypeCode(org.omg.CORBA.TypeCode v) { _out.write_TypeCode(v); }
        public void write_any(org.omg.CORBA.Any v) { _out.write_any(v); }
        public void write_boolean_array(boolean[] v, int off, int len) { _out.write_boolean_array(v, off, len); }
        public void write_char_array(char[] v, int off, int len) { _out.write_char_array(v, off, len); }
        public void write_wchar_array(char[] v, int off, int len) { _out.write_wchar_array(v, off, len); }
        public void write_octet_array(byte[] v, int off, int len) { _out.write_octet_array(v, off, len); }
        public void write_short_array(short[] v, int off, int len) { _out.write_short_array(v, off, len); }
        public void write_ushort_array(short[] v, int off, int len) { _out.write_ushort_array(v, off, len); }
        public void write_long_array(int[] v, int off, int len) { _out.write_long_array(v, off, len); }
        public void write_ulong_array(int[] v, int off, int len) { _out.write_ulong_array(v, off, len); }
        public void write_longlong_array(long[] v, int off, int len) { _out.write_longlong_array(v, off, len); }
        public void write_ulonglong_array(long[] v, int off, int len) { _out.write_ulonglong_array(v, off, len); }
        public void write_float_array(float[] v, int off, int len) { _out.write_float_array(v, off, len); }
        public void write_double_array(double[] v, int off, int len) { _out.write_double_array(v, off, len); }
    }
}
