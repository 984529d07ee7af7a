/*
 * Holds a TransactionRequired for out and inout parameters, and hands stream reading, writing and
 * the TypeCode to TransactionRequiredHelper.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class TransactionRequiredHolder implements Streamable {

    /**
     * Stays null after the no-argument constructor; _write still works because the helper writes
     * nothing.
     */
    public TransactionRequired value;

    public TransactionRequiredHolder() {
    }

    public TransactionRequiredHolder(TransactionRequired _value) {
        value = _value;
    }

    public TypeCode _type() {
        return TransactionRequiredHelper.type();
    }

    public void _read(InputStream _in) {
        // Each call replaces value with a fresh instance.
        value = TransactionRequiredHelper.read(_in);
    }

    public void _write(OutputStream _out) {
        TransactionRequiredHelper.write(_out, value);
    }

}// org.omg.CosTransactions.TransactionRequiredHolder
