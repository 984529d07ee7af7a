package com.sybase.CORBA;

import com.sybase.CORBA.iiop.Connection;

import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.TypeCodePackage.Bounds;

/**
 * The ORB's TypeCode: a kind plus the parts that kind has, filled in by the setters as a
 * TypeCode is unmarshaled or created by the ORB. An indirection TypeCode (a recursive
 * reference) answers every question from the TypeCode it points to.
 */
public class TypeCode extends org.omg.CORBA.TypeCode
{
    private TCKind _kind;
    private TypeCode _indirection;
    private String _id = "";
    private String _name = "";
    private String[] _memberNames;
    private org.omg.CORBA.TypeCode[] _memberTypes;
    private org.omg.CORBA.Any[] _memberLabels;
    private short[] _memberVisibility;
    private org.omg.CORBA.TypeCode _discriminator;
    private int _defaultIndex = -1;
    private int _length;
    private org.omg.CORBA.TypeCode _content;
    private short _digits;
    private short _scale;
    private short _modifier;
    private org.omg.CORBA.TypeCode _base;

    public TypeCode(TCKind kind)
    {
	_kind = kind;
    }

    /**
     * The TypeCode a stringified form names: the hex text of its CDR encapsulation (a byte-order
     * octet, then the TypeCode), as IOR strings carry an object reference.
     */
    public static TypeCode get(String s)
    {
	byte[] bytes = com.sybase.CORBA.hex.StringToBinary.convert(s, 0, s.length());
	Connection c = new Connection(bytes, new byte[0]);
	org.omg.CORBA.portable.InputStream in = c.getInputStream();
	in.read_boolean();
	return (TypeCode) in.read_TypeCode();
    }

    private TypeCode t()
    {
	return _indirection != null ? _indirection.t() : this;
    }

    private void check(boolean ok) throws BadKind
    {
	if (!ok)
	    throw new BadKind();
    }

    private int k()
    {
	return t()._kind.value();
    }

    private boolean named()
    {
	switch (k()) {
	case TCKind._tk_objref: case TCKind._tk_struct: case TCKind._tk_union:
	case TCKind._tk_enum: case TCKind._tk_alias: case TCKind._tk_except:
	case TCKind._tk_value: case TCKind._tk_value_box: case TCKind._tk_native:
	case TCKind._tk_abstract_interface:
	    return true;
	}
	return false;
    }

    private boolean members()
    {
	int k = k();
	return k == TCKind._tk_struct || k == TCKind._tk_union || k == TCKind._tk_enum
	    || k == TCKind._tk_except || k == TCKind._tk_value;
    }

    private void bounds(int index) throws Bounds
    {
	if (index < 0 || index >= t()._memberNames.length)
	    throw new Bounds();
    }

    //
    // Setters used while building a TypeCode
    //

    public void indirection(org.omg.CORBA.TypeCode tc) { _indirection = (TypeCode) tc; }
    public void id(String id) { _id = id; }
    public void name(String name) { _name = name; }
    public void member_count(int n)
    {
	_memberNames = new String[n];
	_memberTypes = new org.omg.CORBA.TypeCode[n];
	_memberLabels = new org.omg.CORBA.Any[n];
	_memberVisibility = new short[n];
    }
    public void member_name(int i, String name) { _memberNames[i] = name; }
    public void member_type(int i, org.omg.CORBA.TypeCode tc) { _memberTypes[i] = tc; }
    public void member_label(int i, org.omg.CORBA.Any label) { _memberLabels[i] = label; }
    public void member_visibility(int i, short v) { _memberVisibility[i] = v; }
    public void discriminator_type(org.omg.CORBA.TypeCode tc) { _discriminator = tc; }
    public void default_index(int i) { _defaultIndex = i; }
    public void length(int n) { _length = n; }
    public void content_type(org.omg.CORBA.TypeCode tc) { _content = tc; }
    public void fixed_digits(short n) { _digits = n; }
    public void fixed_scale(short n) { _scale = n; }
    public void type_modifier(short m) { _modifier = m; }
    public void concrete_base_type(org.omg.CORBA.TypeCode tc) { _base = tc; }

    //
    // org.omg.CORBA.TypeCode
    //

    /**
     * Two TypeCodes are equal when they marshal to the same bytes.
     */
    public boolean equal(org.omg.CORBA.TypeCode tc)
    {
	return java.util.Arrays.equals(encode(this), encode(tc));
    }

    private static byte[] encode(org.omg.CORBA.TypeCode tc)
    {
	Connection c = new Connection(new byte[0], new byte[64]);
	c.getOutputStream().write_TypeCode(tc);
	return java.util.Arrays.copyOf(c.getOutputBuffer(), c.getOutputLength());
    }

    public boolean equivalent(org.omg.CORBA.TypeCode tc)
    {
	return unalias(this).equal(unalias(tc));
    }

    static org.omg.CORBA.TypeCode unalias(org.omg.CORBA.TypeCode tc)
    {
	try {
	    while (tc.kind().value() == TCKind._tk_alias)
		tc = tc.content_type();
	} catch (BadKind e) {
	}
	return tc;
    }

    public org.omg.CORBA.TypeCode get_compact_typecode()
    {
	return t();
    }

    public TCKind kind()
    {
	return t()._kind;
    }

    public String id() throws BadKind
    {
	check(named());
	return t()._id;
    }

    public String name() throws BadKind
    {
	check(named());
	return t()._name;
    }

    public int member_count() throws BadKind
    {
	check(members());
	return t()._memberNames.length;
    }

    public String member_name(int index) throws BadKind, Bounds
    {
	check(members());
	bounds(index);
	return t()._memberNames[index];
    }

    public org.omg.CORBA.TypeCode member_type(int index) throws BadKind, Bounds
    {
	check(members() && k() != TCKind._tk_enum);
	bounds(index);
	return t()._memberTypes[index];
    }

    public org.omg.CORBA.Any member_label(int index) throws BadKind, Bounds
    {
	check(k() == TCKind._tk_union);
	bounds(index);
	return t()._memberLabels[index];
    }

    public org.omg.CORBA.TypeCode discriminator_type() throws BadKind
    {
	check(k() == TCKind._tk_union);
	return t()._discriminator;
    }

    public int default_index() throws BadKind
    {
	check(k() == TCKind._tk_union);
	return t()._defaultIndex;
    }

    public int length() throws BadKind
    {
	int k = k();
	check(k == TCKind._tk_string || k == TCKind._tk_wstring
	      || k == TCKind._tk_sequence || k == TCKind._tk_array);
	return t()._length;
    }

    public org.omg.CORBA.TypeCode content_type() throws BadKind
    {
	int k = k();
	check(k == TCKind._tk_sequence || k == TCKind._tk_array
	      || k == TCKind._tk_alias || k == TCKind._tk_value_box);
	return t()._content;
    }

    public short fixed_digits() throws BadKind
    {
	check(k() == TCKind._tk_fixed);
	return t()._digits;
    }

    public short fixed_scale() throws BadKind
    {
	check(k() == TCKind._tk_fixed);
	return t()._scale;
    }

    public short member_visibility(int index) throws BadKind, Bounds
    {
	check(k() == TCKind._tk_value);
	bounds(index);
	return t()._memberVisibility[index];
    }

    public short type_modifier() throws BadKind
    {
	check(k() == TCKind._tk_value);
	return t()._modifier;
    }

    public org.omg.CORBA.TypeCode concrete_base_type() throws BadKind
    {
	check(k() == TCKind._tk_value);
	return t()._base;
    }

    public String toString()
    {
	TypeCode t = t();
	return named() ? t._kind.value() + ":" + t._id : Integer.toString(t._kind.value());
    }
}
