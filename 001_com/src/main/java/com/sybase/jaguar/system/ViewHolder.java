/*
 * Wraps a String[][] view so it can be passed as an out or inout CORBA parameter, delegating
 * _read, _write and _type to ViewHelper; a null value is written as an empty sequence.
 */
package com.sybase.jaguar.system;

public final class ViewHolder implements org.omg.CORBA.portable.Streamable
{
    public String[][] value;
    
    public ViewHolder() { }
    public ViewHolder(String[][] initial)
    {
	value = initial;
    }
    
    public org.omg.CORBA.TypeCode _type()
    { return com.sybase.jaguar.system.ViewHelper.type(); }
    
    public void _read(org.omg.CORBA.portable.InputStream istream)
    { value = com.sybase.jaguar.system.ViewHelper.read(istream); }
    
    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    { com.sybase.jaguar.system.ViewHelper.write(ostream,value); }
}
