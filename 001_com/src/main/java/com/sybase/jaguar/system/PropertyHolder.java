/*
 * Carries a single Property as a Streamable out or inout value. Reading, writing and the type code
 * are all handled by PropertyHelper.
 */
package com.sybase.jaguar.system;

final public class PropertyHolder implements org.omg.CORBA.portable.Streamable {

	public void _read(org.omg.CORBA.portable.InputStream stream) {
		value = PropertyHelper.read(stream);
	}

	public org.omg.CORBA.TypeCode _type() {
		return PropertyHelper.type();
	}

	public void _write(org.omg.CORBA.portable.OutputStream stream) {
		PropertyHelper.write(stream, value);
	}

	public Property value ;
	public PropertyHolder() {
	}
	public PropertyHolder(Property __arg) {
		value = __arg ;
	}
}
