/*
 * Streamable holder for a BindingIterator reference in out and inout parameters; reading goes
 * through BindingIteratorHelper.read, so the result is not type-checked.
 */
package com.sybase.ejb.CosNaming;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

final public class BindingIteratorHolder implements org.omg.CORBA.portable.Streamable {
   public BindingIterator value;

   public BindingIteratorHolder() {}

   public BindingIteratorHolder(BindingIterator init){
       value = init;
   }

   public TypeCode _type() {
       return BindingIteratorHelper.type();
   }

   public void _read(InputStream i)  {
       value = BindingIteratorHelper.read(i);
   }

   public void _write(OutputStream o) {
       // Writes the reference as is via write_Object.
       BindingIteratorHelper.write(o,value);
   }
}
