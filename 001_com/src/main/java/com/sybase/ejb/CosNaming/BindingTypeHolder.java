/*
 * Streamable holder for BindingType in out and inout parameters, delegating all marshalling and
 * its TypeCode to BindingTypeHelper.
 */
package com.sybase.ejb.CosNaming;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

final public class BindingTypeHolder implements org.omg.CORBA.portable.Streamable {
   public BindingType value;

   public BindingTypeHolder() {}

   public BindingTypeHolder(BindingType init){
       value = init;
   }

   public TypeCode _type() { 
       return BindingTypeHelper.type(); 
   }

   public void _read(InputStream i) {
       value = BindingTypeHelper.read(i);
   }

   public void _write(OutputStream o) {
       // A null value goes out as nobject.
       BindingTypeHelper.write(o,value);
   }

}
