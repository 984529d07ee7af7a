/*
 * Holds a TransactionRolledBack for out and inout parameters, and hands stream reading, writing
 * and the TypeCode to TransactionRolledBackHelper.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class TransactionRolledBackHolder implements Streamable {

    /**
     * May stay null after the no-argument constructor; _write still succeeds because the helper
     * ignores its argument.
     */
    public TransactionRolledBack value;

    public TransactionRolledBackHolder() {
    }

    public TransactionRolledBackHolder(TransactionRolledBack _value) {
        value = _value;
    }

    public TypeCode _type() {
        return TransactionRolledBackHelper.type();
    }

    public void _read(InputStream _in) {
        // Always replaces value with a newly built instance.
        value = TransactionRolledBackHelper.read(_in);
    }

    public void _write(OutputStream _out) {
        TransactionRolledBackHelper.write(_out, value);
    }

}// org.omg.CosTransactions.TransactionRolledBackHolder
