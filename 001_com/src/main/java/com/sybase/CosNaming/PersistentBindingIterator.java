/*
 * Walks a NamingEnumeration of JNDI bindings taken from a naming-context strategy and turns each
 * entry into a CORBA binding with one name component. _next_one consumes the enumeration one entry
 * at a time, and _next_n builds batches by calling it repeatedly. The shared enumeration is the
 * only cursor and is never rewound, so entries that have been read are gone.
 */
package com.sybase.CosNaming;

import java.util.ArrayList;
import java.util.Hashtable;

import javax.naming.Binding;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import org.omg.CosNaming.BindingHolder;
import org.omg.CosNaming.BindingListHolder;
import org.omg.CosNaming.BindingType;
import org.omg.CosNaming.NameComponent;

public class PersistentBindingIterator extends BindingIteratorImpl implements BindingIteratorStrategy{

    private int _size;
    private NamingEnumeration _enum;

    /**
     * The strategy's bindings must be a NamingEnumeration, or this cast throws ClassCastException.
     */
    public PersistentBindingIterator(NamingContextStrategy transientNameingContext) {
        Object objectBindings = transientNameingContext.getObjectBindings();
        this._enum = (NamingEnumeration)objectBindings;
    }

    public final boolean _next_one(BindingHolder b) {

        try {
            if (this._enum.hasMore()) {
                Binding binding = (Binding)this._enum.next();
                // Each bound object must be a Hashtable with a numeric String under "BindingType".
                // The relative name "cn=printer" yields "printer", and a name without '=' is kept
                // whole because indexOf returns -1.
                Hashtable ht = (Hashtable) binding.getObject();
                // the entry's relative name is cn=<name>
                String name = binding.getName().substring(binding.getName().indexOf('=') + 1);

                // For example, "1" maps through BindingType.from_int to ncontext and "0" to
                // nobject.
                Integer bindingTypeValue = new Integer((String)ht.get("BindingType"));

                // The name becomes the id and the kind is left empty.
                NameComponent[] nc = {new NameComponent(name, "")};
                org.omg.CosNaming.Binding remoteBinding = new org.omg.CosNaming.Binding(nc, BindingType.from_int(bindingTypeValue.intValue()));
                b.value = remoteBinding;
                return true;
            } else {
                // On exhaustion the holder gets an empty-name nobject binding, so it never holds
                // null.
                b.value = new org.omg.CosNaming.Binding(new NameComponent[0], BindingType.nobject);
                return false;
            }
        } catch (NamingException ne) {
            // A NamingException returns false just like exhaustion, but b.value keeps its earlier
            // content.
            System.err.println("PersistentBindingIterator: _next_one: failed" + ne);
                
        }

        return false;
    }

    public final boolean _next_n(int how_may, BindingListHolder b) {
		// A how_may of zero or less skips the loop and takes the empty-list path.
		int count = how_may;
        int n = 0;
        ArrayList bindingList = new ArrayList();
        BindingHolder bindingHolder = new BindingHolder();

        // Checking n < count first stops _next_one from consuming an extra entry once the batch is
        // full.
        while(n < count && _next_one(bindingHolder)) {
            bindingList.add(bindingHolder.value);
            n++;
        }
           
           /* if we don't have any bindings then set our bindings to an empty list */
           if(n == 0) {
               org.omg.CosNaming.Binding[] emptyBindtingArray = new org.omg.CosNaming.Binding[0];
               b.value = emptyBindtingArray;
               return false;
           }
           // For example, how_may 10 with 3 entries left fills an array of 3 and returns true; the
           // next call returns false with an empty array.
           org.omg.CosNaming.Binding[] bindingArray = (org.omg.CosNaming.Binding[]) bindingList.toArray(new org.omg.CosNaming.Binding[bindingList.size()]);
           b.value = bindingArray;
           return true;
         
    }

    /**
     * No resources are held, so destroying does nothing.
     */
    public final void _destroy() { return; }
}
