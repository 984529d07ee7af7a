/*
 * Streamable holder that carries a DatabaseError as an out or inout parameter, delegating its
 * reading, writing and type code to DatabaseErrorHelper.
 */
package com.sybase.jaguar.sample.svu;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class DatabaseErrorHolder 
    implements Streamable
{
    /**
     * Null until it is set by the constructor or by _read.
     */
    public DatabaseError value;

    public DatabaseErrorHolder() {
    }

    public DatabaseErrorHolder(DatabaseError arg) {
        value = arg;
    }

    public void _read(InputStream in) {
        value = DatabaseErrorHelper.read(in);
    }

    public TypeCode _type() {
        return DatabaseErrorHelper.type();
    }

    public void _write(OutputStream out) {
        DatabaseErrorHelper.write(out,value);
    }

}
