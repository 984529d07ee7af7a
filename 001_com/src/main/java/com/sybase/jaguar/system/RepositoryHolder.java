/*
 * Holds a Repository reference for out and inout passing. Each Streamable method delegates to
 * RepositoryHelper.
 */
package com.sybase.jaguar.system;

final public class RepositoryHolder implements org.omg.CORBA.portable.Streamable {

	public void _read(org.omg.CORBA.portable.InputStream stream) {
		value = RepositoryHelper.read(stream);
	}

	public org.omg.CORBA.TypeCode _type() {
		return RepositoryHelper.type();
	}

	public void _write(org.omg.CORBA.portable.OutputStream stream) {
		RepositoryHelper.write(stream, value);
	}

	public Repository value;
	public RepositoryHolder() {
	}
	public RepositoryHolder(Repository initial) {
		value = initial;
	}
}
