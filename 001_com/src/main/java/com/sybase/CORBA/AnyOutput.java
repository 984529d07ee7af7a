/*
 * Declares a single callback, write_any, through which an implementer fills itself from a portable
 * input stream according to the given TypeCode.
 */
package com.sybase.CORBA;

import org.omg.CORBA.portable.InputStream;

/**
 * The <code>AnyOutput</code> interface is a partition-private
 * interface for constructing new instances which are subclasses
 * of <code>Any</code>.
 *
 * @see	com.sybase.CORBA.Any
 */
public interface AnyOutput {
    public void write_any(InputStream in, org.omg.CORBA.TypeCode type);
}
