/*
 * Plain data struct pairing a name sequence with its binding type; BindingHelper marshals the
 * fields in declaration order.
 */
package com.sybase.ejb.CosNaming;

final public class Binding implements org.omg.CORBA.portable.IDLEntity {
    public NameComponent binding_name[];
    public BindingType   binding_type;

    public Binding() {}

    public Binding(NameComponent[] _binding_name, 
                   BindingType   _binding_type) {
        binding_name = _binding_name;
        binding_type = _binding_type;
    }
}
