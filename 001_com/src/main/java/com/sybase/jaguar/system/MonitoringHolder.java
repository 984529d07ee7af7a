/*
 * Wraps a Monitoring reference so a call can fill or pass it as an out or inout value. Streaming
 * and the type code all go through MonitoringHelper.
 */
package com.sybase.jaguar.system;

final public class MonitoringHolder implements org.omg.CORBA.portable.Streamable {

	public void _read(org.omg.CORBA.portable.InputStream stream) {
		value = MonitoringHelper.read(stream);
	}

	public org.omg.CORBA.TypeCode _type() {
		return MonitoringHelper.type();
	}

	public void _write(org.omg.CORBA.portable.OutputStream stream) {
		MonitoringHelper.write(stream, value);
	}

	public Monitoring value;
	public MonitoringHolder() {
	}
	public MonitoringHolder(Monitoring initial) {
		value = initial;
	}
}
