/*
 * Declares the JNI entry points that move one value, or one array, between Java and the TDS stream
 * named by an integer handle. Each get returns a value and each put takes one. No native library
 * is loaded in this class, so one must be loaded before the first call, or UnsatisfiedLinkError is
 * thrown.
 */
package com.sybase.CORBA.tds;

class TdsStream
{
    static public native short getShort(int stream );
    static public native void  putShort(int stream, short val );

    static public native short getUShort(int stream );
    static public native void  putUShort(int stream, short val );

    static public native int   getLong(int stream );
    static public native void  putLong(int stream, int val );
    
    static public native int   getULong(int stream );
    static public native void  putULong(int stream, int val );
    
    static public native long  getLongLong(int stream );
    static public native void  putLongLong(int stream, long val );

    static public native float  getFloat(int stream);
    static public native void   putFloat(int stream, float val );

    static public native double getDouble(int stream );
    static public native void   putDouble(int stream, double val );
    
    static public native boolean   getBoolean(int stream );
    static public native void      putBoolean(int stream, boolean val );
    
    static public native byte getOctet(int stream );
    static public native void putOctet(int stream, byte val );
    
    /**
     * The native side decides the length of the returned array; InputStream copies only the prefix
     * it was asked for.
     */
    static public native byte[] getOctets(int stream);
    /**
     * count is the number of entries of s the caller wants written; OutputStream passes its
     * requested length, with s already starting at the first wanted element.
     */
    static public native void   putOctets(int stream, byte[] s, int count);

    static public native char getChar(int stream );
    static public native void putChar(int stream, char val );
    
    static public native char[] getChars(int stream);
    static public native void   putChars(int stream, char[] s, int count);
    
    static public native String getString(int stream );
    static public native void   putString(int stream, String s);

}
