/*
 * Holds a ServertoJava reference so it can be passed as an out or inout value. Every Streamable
 * method delegates to ServertoJavaHelper.
 */
package com.sybase.jaguar.system;

final public class ServertoJavaHolder implements org.omg.CORBA.portable.Streamable {

	public void _read(org.omg.CORBA.portable.InputStream stream) {
		value = ServertoJavaHelper.read(stream);
	}

	public org.omg.CORBA.TypeCode _type() {
		return ServertoJavaHelper.type();
	}

	public void _write(org.omg.CORBA.portable.OutputStream stream) {
		ServertoJavaHelper.write(stream, value);
	}

	public ServertoJava value;
	public ServertoJavaHolder() {
	}
	public ServertoJavaHolder(ServertoJava initial) {
		value = initial;
	}
}
