package com.sybase.CosNaming;

import org.omg.CORBA.SystemException;
import org.omg.CosNaming.BindingIteratorHolder;
import org.omg.CosNaming.BindingListHolder;
import org.omg.CosNaming.BindingType;
import org.omg.CosNaming.BindingTypeHolder;
import org.omg.CosNaming.NameComponent;

/**
 * The storage behind one naming context, chosen by NamingContextFactory. Each method takes a
 * single NameComponent. getObjectBindings returns an untyped value, and PersistentBindingIterator
 * casts it to a NamingEnumeration, so a persistent implementation must return one.
 */
public interface NamingContextStrategy {


    /** This method is called from the NamingContextImpl::bind method.
     */
    public void _bind(NameComponent strName, org.omg.CORBA.Object objObj, BindingType bindingType) throws SystemException;

    /** This method is called from the NamingContextImpl::resolve method.
     */
    public org.omg.CORBA.Object _resolve(NameComponent strName, BindingTypeHolder bindingType) throws SystemException;

    /** This method is called from the NamingContextImpl::unbind method.
     */
    public org.omg.CORBA.Object _unbind(NameComponent strName) throws SystemException;

    /** This method is called from the NamingContextImpl::list method.
     */
    public void _list(int how_many, BindingListHolder bindingList, BindingIteratorHolder iteratorHolder) throws SystemException;

    /** This method is called from the NamingContextImpl::destroy method.
     */
    public void _destroy () throws SystemException;

    /** This method is checked if the NamingContextImpl::destroy method can be called.
     */
    public boolean _not_empty ();


   /** returns Object of the bindings
     */

    public Object getObjectBindings();
}
