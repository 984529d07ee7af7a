/*
 * Wraps an UpdateError so it can be passed as an out or inout CORBA parameter; _read, _write and
 * _type delegate to UpdateErrorHelper, and value stays null after the no-argument constructor.
 */
package com.sybase.jaguar.system;

public final class UpdateErrorHolder implements org.omg.CORBA.portable.Streamable
{
    public com.sybase.jaguar.system.UpdateError value;
    
    public UpdateErrorHolder() { }
    public UpdateErrorHolder(com.sybase.jaguar.system.UpdateError initial)
    {
	value = initial;
    }
    
    public org.omg.CORBA.TypeCode _type()
    { return com.sybase.jaguar.system.UpdateErrorHelper.type(); }
    
    public void _read(org.omg.CORBA.portable.InputStream istream)
    { value = com.sybase.jaguar.system.UpdateErrorHelper.read(istream); }
    
    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    { com.sybase.jaguar.system.UpdateErrorHelper.write(ostream,value); }
}
