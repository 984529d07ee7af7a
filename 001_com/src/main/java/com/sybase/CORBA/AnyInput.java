/*
 * Declares a single callback, read_any, through which an implementer writes a value of the given
 * TypeCode into a portable output stream.
 */
package com.sybase.CORBA;

import org.omg.CORBA.portable.OutputStream;

/**
 * The <code>AnyInput</code> interface is a partition-private
 * interface for constructing new instances which are subclasses
 * of <code>Any</code>.
 *
 * @see	com.sybase.CORBA.Any
 */
public interface AnyInput {
    public void read_any(OutputStream out, org.omg.CORBA.TypeCode type);
}
