/*
 * Streamable holder that lets an SVUBookstore array be passed as an out or inout parameter. It
 * delegates marshalling and the TypeCode to SVUBookstoreListHelper.
 */
package com.sybase.jaguar.sample.svu;

public final class SVUBookstoreListHolder
implements org.omg.CORBA.portable.Streamable {

	public SVUBookstore[] value;

	public SVUBookstoreListHolder()
	{
	}

	public SVUBookstoreListHolder(SVUBookstore[] initial)
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return SVUBookstoreListHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream is)
	{
		// Reading replaces the held array with a fresh one and does not fill the old array.
		value = SVUBookstoreListHelper.read(is);
	}

	public void _write(org.omg.CORBA.portable.OutputStream os)
	{
		SVUBookstoreListHelper.write(os, value);
	}
}
