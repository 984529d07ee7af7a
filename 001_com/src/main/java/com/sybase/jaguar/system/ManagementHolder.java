/*
 * Holds a Management reference so it can be passed as an out or inout value. _read replaces value
 * from the stream, and _write sends value through ManagementHelper.
 */
package com.sybase.jaguar.system;

final public class ManagementHolder implements org.omg.CORBA.portable.Streamable {

	public void _read(org.omg.CORBA.portable.InputStream stream) {
		value = ManagementHelper.read(stream);
	}

	public org.omg.CORBA.TypeCode _type() {
		return ManagementHelper.type();
	}

	public void _write(org.omg.CORBA.portable.OutputStream stream) {
		ManagementHelper.write(stream, value);
	}

	public Management value;
	public ManagementHolder() {
	}
	public ManagementHolder(Management initial) {
		value = initial;
	}
}
