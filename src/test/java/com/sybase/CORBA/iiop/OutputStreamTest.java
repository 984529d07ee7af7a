/*
 * Round-trips an Any holding a union discriminated by char through the IIOP Connection's output
 * and input streams and checks that the selected branch survives. The union value is built by
 * writing its discriminator and member into a stream and reading that back with the union's type
 * code. Its marshalled bytes are then copied into a second Connection and read back as an Any.
 */
package com.sybase.CORBA.iiop;

import static org.junit.Assert.assertEquals;

import org.omg.CORBA.Any;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UnionMember;
import org.junit.Test;

public class OutputStreamTest
{
    @Test
    public void anyHoldingUnionWithCharSwitchTravels()
    {
	com.sybase.CORBA.ORB orb = new com.sybase.CORBA.ORB();
	Any a = orb.create_any();
	a.insert_char('a');
	Any b = orb.create_any();
	b.insert_char('b');
	// The char discriminator 'a' selects the long n, and 'b' selects the string s.
	TypeCode u = orb.create_union_tc("IDL:Test/U:1.0", "U", orb.get_primitive_tc(TCKind.tk_char),
	    new UnionMember[] {
		new UnionMember("n", a, orb.get_primitive_tc(TCKind.tk_long), null),
		new UnionMember("s", b, orb.create_string_tc(0), null) });
	Any value = orb.create_any();
	org.omg.CORBA.portable.OutputStream out = value.create_output_stream();
	out.write_char('b');
	out.write_string("text");
	// read_value takes the discriminator 'b' and then the string "text" from the stream just
	// written, so the Any holds the string branch.
	value.read_value(null, u);

	// Input is empty and output goes to a 64-byte buffer; only the first getOutputLength bytes are
	// copied and become the input of a second Connection.
	Connection c = new Connection(new byte[0], new byte[64]);
	c.getOutputStream().write_any(value);
	byte[] bytes = java.util.Arrays.copyOf(c.getOutputBuffer(), c.getOutputLength());
	Any back = new Connection(bytes, new byte[0]).getInputStream().read_any();
	org.omg.CORBA.portable.InputStream in = back.create_input_stream();
	// Reading the same discriminator and string back shows that 'b' chose the string branch on
	// both write and read.
	assertEquals('b', in.read_char());
	assertEquals("text", in.read_string());
    }
}
