/*
 * Reads CORBA primitive values from a native TDS stream by passing the stored integer stream
 * handle to the matching static native method of TdsStream, one call per value. Scalars and
 * strings are delegated directly. Several reads throw NO_IMPLEMENT: wide character and wide
 * string, unsigned 64-bit, every array read other than char and octet, and the object, type code,
 * any and principal reads.
 */
package com.sybase.CORBA.tds;

final class InputStream extends org.omg.CORBA.portable.InputStream
{
    /**
     * Native handle naming the TDS stream; it is assigned only in the constructor and passed
     * unchanged to every TdsStream call.
     */
    private int _tdsStream;

    InputStream(int tdsStream) 
    {
	_tdsStream = tdsStream;
    }

    public boolean read_boolean() 
    {
        return TdsStream.getBoolean(_tdsStream);
    }

    public char read_char() 
    {
        return TdsStream.getChar(_tdsStream);
    }
        
    public char read_wchar() 
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("read_wchar");
    }
        
    public byte read_octet() 
    {
        return TdsStream.getOctet(_tdsStream);
    }
    
    public short read_short() 
    {
        return TdsStream.getShort(_tdsStream);
    }
        
    /**
     * Java has no unsigned short, so the CORBA ushort is carried in a signed short; callers who
     * want 0 to 65535 mask the result with 0xFFFF.
     */
    public short read_ushort() 
    {
        return TdsStream.getUShort(_tdsStream);
    }
        
    public int read_long() 
    {
        return TdsStream.getLong(_tdsStream);
    }
        
    /**
     * The CORBA ulong is carried in a signed int; mask with 0xFFFFFFFFL into a long to get the
     * unsigned value.
     */
    public int read_ulong() 
    {
        return TdsStream.getULong(_tdsStream);
    }
        
    public long read_longlong() 
    {
        return TdsStream.getLongLong(_tdsStream);
    }
        
    public long read_ulonglong() 
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("read_ulonglong");
    }
    
    public float read_float() 
    {
        return TdsStream.getFloat(_tdsStream);
    }
    
    public double read_double() 
    {
        return TdsStream.getDouble(_tdsStream);
    }
    
    public String read_string() 
    {
        return TdsStream.getString(_tdsStream);
    }

    public String read_wstring() 
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("read_wstring");
    }
    
    
    public void read_boolean_array(boolean[] value, int offset, int length) 
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("read_boolean_array");
    }

    /**
     * Takes the whole array the native side returns and copies its first length entries into value,
     * starting at offset. It throws ArrayIndexOutOfBoundsException if the returned array holds fewer
     * than length elements or value holds fewer than offset + length.
     */
    public void read_char_array(char[] value, int offset, int length) 
    {
        char[] tmp = TdsStream.getChars(_tdsStream);
        for(int i = 0; i < length; i++)
            value[offset + i] = tmp[i];
    }

    public void read_wchar_array(char[] value, int offset, int length) 
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("read_wchar_array");
    }

    /**
     * Works like read_char_array: the native call returns a whole array, and only its first length
     * bytes are copied into value starting at offset, so that array must hold at least length
     * bytes.
     */
    public void read_octet_array(byte[] value, int offset, int length) 
    {
        byte[] tmp = TdsStream.getOctets(_tdsStream);
        // For example, offset 4 and length 3 write tmp[0], tmp[1] and tmp[2] into value[4],
        // value[5] and value[6].
        for(int i = 0; i < length; i++)
            value[offset + i] = tmp[i];
    }

    public void read_short_array(short[] value, int offset, int length) 
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("read_short_array");
    }

    public void read_ushort_array(short[] value, int offset, int length) 
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("read_ushort_array");
    }

    public void read_long_array(int[] value, int offset, int length) 
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("read_long_array");
    }

    public void read_ulong_array(int[] value, int offset, int length) 
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("read_ulong_array");
    }

    public void read_longlong_array(long[] value, int offset, int length) 
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("read_longlong_array");
    }

    public void read_ulonglong_array(long[] value, int offset, int length) 
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("read_ulonglong_array");
    }

    public void read_float_array(float[] value, int offset, int length) 
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("read_float_array");
    }

    public void read_double_array(double[] value, int offset, int length) 
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("read_double_array");
    }

    public org.omg.CORBA.Object read_Object ()
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("read_Object");
    }
    
    public org.omg.CORBA.TypeCode read_TypeCode ()
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("read_TypeCode");
    }
    
    public org.omg.CORBA.Any read_any ()
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("read_any");
    }
    
    public org.omg.CORBA.Principal read_Principal ()
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("read_Principal");
    }

}
