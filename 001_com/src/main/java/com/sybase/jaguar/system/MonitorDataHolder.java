/*
 * Carries a double array as a Streamable out or inout value, delegating reading, writing and the
 * type code to MonitorDataHelper. A null value is sent as an empty sequence.
 */
package com.sybase.jaguar.system;

final public class MonitorDataHolder implements org.omg.CORBA.portable.Streamable {

	public void _read(org.omg.CORBA.portable.InputStream stream) {
		value = MonitorDataHelper.read(stream);
	}

	public org.omg.CORBA.TypeCode _type() {
		return MonitorDataHelper.type();
	}

	public void _write(org.omg.CORBA.portable.OutputStream stream) {
		MonitorDataHelper.write(stream, value);
	}

	public double[] value ;
	public MonitorDataHolder() {
	}
	public MonitorDataHolder(double[] __arg) {
		value = __arg ;
	}
}
