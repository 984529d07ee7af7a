/*
 * Iterates over a snapshot of a naming context's bindings, taken when the iterator is constructed.
 * The snapshot must be a Hashtable whose values are JagBindingContainer objects. _next_one hands
 * out one binding at a time and decrements _size, which _next_n uses to size its batch. The order
 * is the Hashtable's enumeration order.
 */
package com.sybase.CosNaming;

import java.util.Enumeration;
import java.util.Hashtable;

import org.omg.CosNaming.Binding;
import org.omg.CosNaming.BindingHolder;
import org.omg.CosNaming.BindingListHolder;
import org.omg.CosNaming.BindingType;
import org.omg.CosNaming.NameComponent;

/**
 * A Transient implementation of a strategy for implementing a Binding Iterator.
 * This class is used to iterate through a set of bindings in a naming context that
 * resides in memory.
 * 
 * @see com.sybase.CosNaming.BindingIteratorStrategy
 * @see com.sybase.CosNaming.TransientNamingContext
 */

public class TransientBindingIterator 
    extends BindingIteratorImpl 
    implements BindingIteratorStrategy {

    private Hashtable 	_objectBindings;
    private Enumeration _enum;
    /**
     * Number of bindings not yet returned; it starts at the snapshot size.
     */
    private int		      _size;


    /**
     * Constructor.  Calling this constructor should create a new BindingIterator
     */
  public TransientBindingIterator(NamingContextStrategy nc) { 
    // The cast requires the strategy to return a Hashtable; TransientNamingContext returns a
    // clone, so binds made later do not change this iteration.
    _objectBindings = (Hashtable) nc.getObjectBindings();
    _enum = _objectBindings.elements();
    _size = _objectBindings.size();
  }


    /**
     * Returns true if the requested Binding was actually returned, and false if no bindings remain.
     * @param the binding returned via a Holder class.
     * @return boolean
     */
  public final boolean _next_one( BindingHolder b ) { 

    if(_enum.hasMoreElements()){
      JagBindingContainer jbc = (JagBindingContainer)_enum.nextElement();
      b.value = jbc.binding;
      _size--;
      return true;
    }else{
      // When none remain, the holder gets an empty-name nobject binding rather than null.
      b.value = new Binding(new NameComponent[0], BindingType.nobject);
      return false;
    }
  } 
  
  /**
   * Returns true if at least one Binding was returned, and false if no bindings remain.
   * @param the number of bindings to be returned.
   * @param the list of bindings returned via a Holder class.
   * @return boolean
   */
  public final boolean _next_n(int n, BindingListHolder b) { 
    // For example, a request for 10 with 3 remaining allocates 3 slots; a request for 0 yields an
    // empty list and false.
    int sz = Math.min(n, _size);
    Binding[] bindings = new Binding[sz];
    BindingHolder bhold = new BindingHolder();
    int i = 0;
    for(; i < sz; i++){
      if(_next_one(bhold))
        bindings[i] = bhold.value;
      else
        break; // ended early
    }

    // False only when no binding at all was produced.
    if(i == 0){
      b.value = new Binding[0];
      return false;
    }else{
      b.value = bindings; 
      return true;
    }
  }
  /**
   * Does nothing.
   */
  public final void _destroy() {}
}
