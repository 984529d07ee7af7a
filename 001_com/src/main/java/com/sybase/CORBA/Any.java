/*
 * Keeps an Any as a TypeCode plus the marshaled bytes of its value, and moves values through
 * temporary Connection streams. Every insert writes into the pending output stream and then calls
 * set, which makes read_value snapshot the written bytes. Every extract checks the kind in get and
 * reads from a fresh input stream over the stored bytes. _pending links create_output_stream to
 * the next read_value, so no other output stream may be created between the two.
 */
package com.sybase.CORBA;

import com.sybase.CORBA.iiop.Connection;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * The ORB's Any: a TypeCode and its value, kept marshaled (CDR, big-endian) as the bytes of an
 * iiop stream. A value is set by writing it to the stream create_output_stream gives and then
 * calling read_value, which takes what was written there; with no such stream pending,
 * read_value copies the value out of the stream it is given.
 */
public class Any extends org.omg.CORBA.Any
{
    /**
     * Starts as tk_null with no bytes, so any extract on a fresh Any throws BAD_OPERATION.
     */
    private org.omg.CORBA.TypeCode _type = new TypeCode(TCKind.tk_null);
    private byte[] _value = new byte[0];
    /**
     * Set by create_output_stream and cleared by read_value; non-null only between an insert's
     * write and its set.
     */
    private Connection _pending;

    public OutputStream create_output_stream()
    {
	// Empty input and a 64-byte starting buffer; read_value later keeps only the getOutputLength
	// bytes actually written.
	_pending = new Connection(new byte[0], new byte[64]);
	return _pending.getOutputStream();
    }

    public InputStream create_input_stream()
    {
	return new Connection(_value, new byte[0]).getInputStream();
    }

    public void read_value(InputStream is, org.omg.CORBA.TypeCode type)
    {
	// With no pending stream, the value is copied from is through write_any, which also leaves a
	// fresh pending stream to snapshot below.
	if (_pending == null)
	    ((AnyOutput) create_output_stream()).write_any(is, type);
	_type = type;
	// Trims the buffer to the written length, so equal values give equal arrays; equal relies on
	// this.
	_value = java.util.Arrays.copyOf(_pending.getOutputBuffer(), _pending.getOutputLength());
	_pending = null;
    }

    /**
     * Copies the stored bytes into os by reading them back through read_any as the stored type.
     */
    public void write_value(OutputStream os)
    {
	((AnyInput) create_input_stream()).read_any(os, _type);
    }

    public org.omg.CORBA.TypeCode type()
    {
	return _type;
    }

    /**
     * Sets the type and clears the value.
     */
    public void type(org.omg.CORBA.TypeCode type)
    {
	_type = type;
	_value = new byte[0];
    }

    /**
     * Equal types and equal marshaled values.
     */
    public boolean equal(org.omg.CORBA.Any a)
    {
	if (!_type.equal(a.type()))
	    return false;
	// The other Any's value is remarshaled into a scratch buffer so that both sides are compared
	// as bytes of this ORB's encoding.
	Connection c = new Connection(new byte[0], new byte[64]);
	a.write_value(c.getOutputStream());
	return java.util.Arrays.equals(_value, java.util.Arrays.copyOf(c.getOutputBuffer(), c.getOutputLength()));
    }

    private void set(TCKind kind)
    {
	// Passing null works only because every caller has just written to create_output_stream, so
	// read_value takes the pending branch and never reads is.
	read_value(null, new TypeCode(kind));
    }

    /**
     * The value's stream, after checking that the (unaliased) type is of the kind asked for; an
     * enum is read as its ulong ordinal.
     */
    private InputStream get(int kind)
    {
	// An enum is stored as its ordinal, so extract_ulong also accepts tk_enum: an enum Any holding
	// ordinal 2 returns 2, while any other kind mismatch throws.
	int k = TypeCode.unalias(_type).kind().value();
	if (k != kind && !(kind == TCKind._tk_ulong && k == TCKind._tk_enum))
	    throw new BAD_OPERATION("Any holds kind " + k + ", not " + kind);
	return create_input_stream();
    }

    public short extract_short() { return get(TCKind._tk_short).read_short(); }
    /**
     * Each insert follows the same order: write to a new pending stream, then set the TypeCode,
     * which snapshots the bytes.
     */
    public void insert_short(short v) { create_output_stream().write_short(v); set(TCKind.tk_short); }
    public int extract_long() { return get(TCKind._tk_long).read_long(); }
    public void insert_long(int v) { create_output_stream().write_long(v); set(TCKind.tk_long); }
    public long extract_longlong() { return get(TCKind._tk_longlong).read_longlong(); }
    public void insert_longlong(long v) { create_output_stream().write_longlong(v); set(TCKind.tk_longlong); }
    public short extract_ushort() { return get(TCKind._tk_ushort).read_ushort(); }
    public void insert_ushort(short v) { create_output_stream().write_ushort(v); set(TCKind.tk_ushort); }
    public int extract_ulong() { return get(TCKind._tk_ulong).read_ulong(); }
    public void insert_ulong(int v) { create_output_stream().write_ulong(v); set(TCKind.tk_ulong); }
    public long extract_ulonglong() { return get(TCKind._tk_ulonglong).read_ulonglong(); }
    public void insert_ulonglong(long v) { create_output_stream().write_ulonglong(v); set(TCKind.tk_ulonglong); }
    public float extract_float() { return get(TCKind._tk_float).read_float(); }
    public void insert_float(float v) { create_output_stream().write_float(v); set(TCKind.tk_float); }
    public double extract_double() { return get(TCKind._tk_double).read_double(); }
    public void insert_double(double v) { create_output_stream().write_double(v); set(TCKind.tk_double); }
    public boolean extract_boolean() { return get(TCKind._tk_boolean).read_boolean(); }
    public void insert_boolean(boolean v) { create_output_stream().write_boolean(v); set(TCKind.tk_boolean); }
    public char extract_char() { return get(TCKind._tk_char).read_char(); }
    public void insert_char(char v) { create_output_stream().write_char(v); set(TCKind.tk_char); }
    public char extract_wchar() { return get(TCKind._tk_wchar).read_wchar(); }
    public void insert_wchar(char v) { create_output_stream().write_wchar(v); set(TCKind.tk_wchar); }
    public byte extract_octet() { return get(TCKind._tk_octet).read_octet(); }
    public void insert_octet(byte v) { create_output_stream().write_octet(v); set(TCKind.tk_octet); }
    public org.omg.CORBA.Any extract_any() { return get(TCKind._tk_any).read_any(); }
    public void insert_any(org.omg.CORBA.Any v) { create_output_stream().write_any(v); set(TCKind.tk_any); }
    public org.omg.CORBA.TypeCode extract_TypeCode() { return get(TCKind._tk_TypeCode).read_TypeCode(); }
    public void insert_TypeCode(org.omg.CORBA.TypeCode v) { create_output_stream().write_TypeCode(v); set(TCKind.tk_TypeCode); }
    public String extract_string() { return get(TCKind._tk_string).read_string(); }
    public void insert_string(String v) { create_output_stream().write_string(v); set(TCKind.tk_string); }
    public String extract_wstring() { return get(TCKind._tk_wstring).read_wstring(); }
    public void insert_wstring(String v) { create_output_stream().write_wstring(v); set(TCKind.tk_wstring); }
    public org.omg.CORBA.Object extract_Object() { return get(TCKind._tk_objref).read_Object(); }

    public void insert_Object(org.omg.CORBA.Object v)
    {
	// The repository id comes from an ObjectRef's _type; any other object gets the generic CORBA
	// Object id.
	String id = v instanceof ObjectRef ? ((ObjectRef) v)._type : "IDL:omg.org/CORBA/Object:1.0";
	TypeCode tc = new TypeCode(TCKind.tk_objref);
	tc.id(id);
	insert_Object(v, tc);
    }

    public void insert_Object(org.omg.CORBA.Object v, org.omg.CORBA.TypeCode type)
    {
	create_output_stream().write_Object(v);
	// The null stream makes read_value pick up the bytes write_Object just wrote and store the
	// given type as is.
	read_value(null, type);
    }

    /**
     * Value types are not marshaled by this ORB's streams.
     */
    public java.io.Serializable extract_Value()
    {
	throw new org.omg.CORBA.NO_IMPLEMENT("extract_Value");
    }

    public void insert_Value(java.io.Serializable v)
    {
	throw new org.omg.CORBA.NO_IMPLEMENT("insert_Value");
    }

    public void insert_Value(java.io.Serializable v, org.omg.CORBA.TypeCode type)
    {
	throw new org.omg.CORBA.NO_IMPLEMENT("insert_Value");
    }
}
