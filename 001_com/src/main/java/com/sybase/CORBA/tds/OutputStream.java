/*
 * Writes CORBA primitive values into a native TDS stream by forwarding each value, with the stored
 * integer stream handle, to the matching static put method of TdsStream. Char and octet arrays are
 * passed as an array plus a count, and a copy is made only when the caller's range does not start
 * at index zero. create_input_stream returns a reader over the same handle, and this class keeps
 * no buffer of its own, so what that reader sees depends on the native stream. Several writes
 * throw NO_IMPLEMENT: wide characters, unsigned 64-bit values, the remaining array types, and
 * object, type code, any and principal values.
 */
package com.sybase.CORBA.tds;

final class OutputStream extends org.omg.CORBA.portable.OutputStream
{
    /**
     * Native stream handle, shared by value with any InputStream made through create_input_stream.
     */
    private int _tdsStream;
    
    OutputStream(int tdsStream)
    {
	_tdsStream = tdsStream;
    }
    
    public org.omg.CORBA.portable.InputStream create_input_stream ()
    {
	// The reader gets the same handle value, so both objects address one native stream and no data
	// is copied here.
	return new InputStream(_tdsStream);    
    }
    
    public void write_boolean(boolean value)
    {
        TdsStream.putBoolean(_tdsStream, value);
    }
    
    public void write_char(char value)
    {
        TdsStream.putChar(_tdsStream, value);
    }
    
    public void write_wchar(char value)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("write_wchar");
    }
    
    public void write_octet(byte value)
    {
        TdsStream.putOctet(_tdsStream, value);
    }
    
    public void write_short(short value)
    {
        TdsStream.putShort(_tdsStream, value);
    }
    
    /**
     * Unsigned values go down as their signed bit pattern: a caller holding 40000 passes
     * (short)40000, which is -25536 in Java but the same 16 bits.
     */
    public void write_ushort(short value)
    {
        TdsStream.putUShort(_tdsStream, value);
    }
    
    public void write_long(int value)
    {
        TdsStream.putLong(_tdsStream, value);
    }
    
    public void write_ulong(int value)
    {
        TdsStream.putULong(_tdsStream, value);
    }
    
    public void write_longlong(long value)
    {
        TdsStream.putLongLong(_tdsStream, value);
    }
    
    public void write_ulonglong(long value)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("write_ulonglong");
    }
    
    public void write_float(float value)
    {
        TdsStream.putFloat(_tdsStream, value);
    }
    
    public void write_double(double value)
    {
        TdsStream.putDouble(_tdsStream, value);
    }
    
    public void write_string(java.lang.String value)
    {
        TdsStream.putString(_tdsStream, value);
    }
    
    public void write_wstring(java.lang.String value)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("write_wstring");
    }

    public void write_boolean_array(boolean[] value, int offset, int length)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("write_boolean_array");
    }
    
    /**
     * Only the array and the count reach the native call; a non-zero offset is handled by
     * copying the requested range into a new array first.
     */
    public void write_char_array(char[] value, int offset, int length)
    {
        // With offset 0 the caller's array is passed uncopied, together with length. With offset 2
        // and length 3, value[2], value[3] and value[4] are copied into a new three-element array
        // that is passed with count 3. System.arraycopy throws IndexOutOfBoundsException if offset
        // + length exceeds value.length.
        if (offset != 0)
        {
            char[] chars = new char[length];
            System.arraycopy(value, offset, chars, 0, length);
            value = chars;
        }
        TdsStream.putChars(_tdsStream, value, length);
    }

    public void write_wchar_array(char[] value, int offset, int length)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("write_wchar_array");
    }

    /**
     * Same as write_char_array, for bytes.
     */
    public void write_octet_array(byte[] value, int offset, int length)
    {
        // Same range copy for bytes: offset 5 and length 2 build a two-byte array from value[5]
        // and value[6].
        if (offset != 0)
        {
            byte[] bytes = new byte[length];
            System.arraycopy(value, offset, bytes, 0, length);
            value = bytes;
        }
        TdsStream.putOctets(_tdsStream, value, length);
    }

    public void write_short_array(short[] value, int offset, int length)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("write_short_array");
    }

    public void write_ushort_array(short[] value, int offset, int length)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("write_ushort_array");
    }

    public void write_long_array(int[] value, int offset, int length)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("write_long_array");
    }

    public void write_ulong_array(int[] value, int offset, int length)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("write_ulong_array");
    }

    public void write_longlong_array(long[] value, int offset, int length)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("write_longlong_array");
    }

    public void write_ulonglong_array(long[] value, int offset, int length)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("write_ulonglong_array");
    }

    public void write_float_array(float[] value, int offset, int length)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("write_float_array");
    }

    public void write_double_array(double[] value, int offset, int length)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("write_double_array");
    }

    public void write_Object (org.omg.CORBA.Object value)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("write_Object");
    }

    public void write_TypeCode (org.omg.CORBA.TypeCode value)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("write_TypeCode");
    }

    public void write_any (org.omg.CORBA.Any value)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("write_any");
    }

    public void write_Principal (org.omg.CORBA.Principal value)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("write_Principal");
    }

}
