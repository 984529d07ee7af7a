/*
 * Wraps one NamingContext so it can travel as an out or inout argument. _read and _write delegate
 * to NamingContextHelper, so reading replaces value with an unchecked wrapper of whatever
 * reference the stream holds.
 */
package com.sybase.ejb.CosNaming;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class NamingContextHolder implements Streamable {
    public NamingContext value;

    public NamingContextHolder() {
    }

    public NamingContextHolder(NamingContext initial) {
	value = initial;
    }

    public TypeCode _type() {
	return NamingContextHelper.type();
    }

    public void _read(InputStream istream) {
	value = NamingContextHelper.read(istream);
    }

    public void _write(OutputStream ostream) {
	NamingContextHelper.write(ostream, value);
    }
}
