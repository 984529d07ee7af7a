/*
 * Carries a Property array as a Streamable out or inout value. _read, _write and _type all
 * delegate to PropertiesHelper, and a null value is sent as an empty sequence.
 */
package com.sybase.jaguar.system;

final public class PropertiesHolder implements org.omg.CORBA.portable.Streamable {

	public void _read(org.omg.CORBA.portable.InputStream stream) {
		value = PropertiesHelper.read(stream);
	}

	public org.omg.CORBA.TypeCode _type() {
		return PropertiesHelper.type();
	}

	public void _write(org.omg.CORBA.portable.OutputStream stream) {
		PropertiesHelper.write(stream, value);
	}

	public Property[] value;
	public PropertiesHolder() {
	}
	public PropertiesHolder(Property[] initial) {
		value = initial;
	}
}
