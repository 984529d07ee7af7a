/*
 * Declares the operations a NamingContext offers: binding objects or subcontexts under a
 * multi-part name, resolving and unbinding such names, listing bindings, and creating contexts.
 * Checked exceptions mark the failures. Only the bind variants declare AlreadyBound, the rebind
 * variants leave it out, and list and new_context declare no checked exceptions.
 */
package com.sybase.ejb.CosNaming;

import com.sybase.ejb.CosNaming.NamingContextPackage.AlreadyBound;
import com.sybase.ejb.CosNaming.NamingContextPackage.CannotProceed;
import com.sybase.ejb.CosNaming.NamingContextPackage.InvalidName;
import com.sybase.ejb.CosNaming.NamingContextPackage.NotFound;

public interface NamingContextOperations
{
    void bind(NameComponent[] n, org.omg.CORBA.Object obj) throws NotFound, CannotProceed, InvalidName, AlreadyBound;
    void rebind(NameComponent[] n, org.omg.CORBA.Object obj) throws NotFound, CannotProceed, InvalidName;
    void bind_context(NameComponent[] n, NamingContext nc) throws NotFound, CannotProceed, InvalidName, AlreadyBound;
    void rebind_context(NameComponent[] n, NamingContext nc) throws NotFound, CannotProceed, InvalidName;
    org.omg.CORBA.Object resolve(NameComponent[] n) throws NotFound, CannotProceed, InvalidName;
    void unbind(NameComponent[] n) throws NotFound, CannotProceed, InvalidName;
    /**
     * Results come back through the two holder arguments, not a return value.
     */
    void list(int how_many, BindingListHolder bl, BindingIteratorHolder bi);
    NamingContext new_context();
    NamingContext bind_new_context(NameComponent[] n) throws NotFound, AlreadyBound, CannotProceed, InvalidName;
}
