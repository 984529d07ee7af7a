/*
 * Carries a short array as a Streamable out or inout value, delegating every step to
 * MonitorKeysHelper. A null value is written as an empty sequence.
 */
package com.sybase.jaguar.system;

final public class MonitorKeysHolder implements org.omg.CORBA.portable.Streamable {

	public void _read(org.omg.CORBA.portable.InputStream stream) {
		value = MonitorKeysHelper.read(stream);
	}

	public org.omg.CORBA.TypeCode _type() {
		return MonitorKeysHelper.type();
	}

	public void _write(org.omg.CORBA.portable.OutputStream stream) {
		MonitorKeysHelper.write(stream, value);
	}

	public short[] value ;
	public MonitorKeysHolder() {
	}
	public MonitorKeysHolder(short[] __arg) {
		value = __arg ;
	}
}
