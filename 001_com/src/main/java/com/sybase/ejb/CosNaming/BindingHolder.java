/*
 * Streamable holder that carries a Binding through out and inout parameters, delegating reading,
 * writing and its TypeCode to BindingHelper.
 */
package com.sybase.ejb.CosNaming;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

final public class BindingHolder implements org.omg.CORBA.portable.Streamable {
    public Binding value;

    public BindingHolder() {}

    public BindingHolder(Binding init){
        value = init;
    }

    public TypeCode _type() { 
        return BindingHelper.type(); 
    }

    public void _read(InputStream i) { 
        // Replaces value with a freshly read Binding.
        value = BindingHelper.read(i); 
    }

    public void _write(OutputStream o) { 
        BindingHelper.write(o,value); 
    }

}
