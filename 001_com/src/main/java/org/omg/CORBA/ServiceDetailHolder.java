/*
 * Wraps a ServiceDetail in a mutable holder so it can be passed as an out or inout argument, with
 * _read and _write delegating to ServiceDetailHelper to replace or send value.
 */
package org.omg.CORBA;

public final class  ServiceDetailHolder implements org.omg.CORBA.portable.Streamable {

	public ServiceDetail  value;

	public ServiceDetailHolder()
	{
	}

	public ServiceDetailHolder(ServiceDetail initial)
	{
		value	= initial;
	}

	public TypeCode _type()
	{
		return ServiceDetailHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream is)
	{
		value = ServiceDetailHelper.read(is);
	}
	public void _write(org.omg.CORBA.portable.OutputStream os)
	{
		ServiceDetailHelper.write(os, value);
	}
}
