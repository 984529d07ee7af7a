package com.sybase.ejb.CosNaming;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Carries a Binding array for out and inout parameters; a null value is written as an empty
 * sequence.
 */
final public class BindingListHolder implements org.omg.CORBA.portable.Streamable {
   public Binding[] value;

   public BindingListHolder() {}

   public BindingListHolder(Binding[] init){
       value = init;
   }

   public TypeCode _type() { 
       return BindingListHelper.type(); 
   }

   public void _read(InputStream i) {
       value = BindingListHelper.read(i);
   }

   public void _write(OutputStream o) {
       BindingListHelper.write(o,value);
   }
}
