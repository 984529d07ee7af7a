/*
 * Holds a ServiceInformation for out and inout parameters, marshalling value through
 * ServiceInformationHelper, which sends a null value as a newly constructed struct.
 */
package org.omg.CORBA;

public final class  ServiceInformationHolder implements org.omg.CORBA.portable.Streamable {

	public ServiceInformation  value;

	public ServiceInformationHolder()
	{
	}

	public ServiceInformationHolder(ServiceInformation initial)
	{
		value	= initial;
	}

	public TypeCode _type()
	{
		return ServiceInformationHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream is)
	{
		value = ServiceInformationHelper.read(is);
	}
	public void _write(org.omg.CORBA.portable.OutputStream os)
	{
		ServiceInformationHelper.write(os, value);
	}
}
