/*
 * Reads a naming context's bindings once, in the constructor, by one list call asking for up to
 * Integer.MAX_VALUE entries, then steps through that fixed array: hasMore and next share the _next
 * index, and the Enumeration methods delegate to them.
 */
package com.sybase.ejb;

import com.sybase.ejb.CosNaming.Binding;
import com.sybase.ejb.CosNaming.BindingIteratorHolder;
import com.sybase.ejb.CosNaming.BindingListHolder;

/**
 * The names bound in a context's naming service context, as one list call gives them.
 */
class nameServiceBindingEnumeration implements javax.naming.NamingEnumeration {
  private Binding[] _bindings;
  private int _next;

  nameServiceBindingEnumeration(NamingContext context) {
    BindingListHolder list = new BindingListHolder();
    BindingIteratorHolder rest = new BindingIteratorHolder();
    context.getNamingContext().list(Integer.MAX_VALUE, list, rest);
    _bindings = list.value;
  }

  public Object next() {
    if (_next >= _bindings.length)
      throw new java.util.NoSuchElementException();
    // Each binding yields only the id of its first name component.
    return _bindings[_next++].binding_name[0].id;
  }

  public boolean hasMore() {
    return _next < _bindings.length;
  }

  public boolean hasMoreElements() {
    return hasMore();
  }

  public Object nextElement() {
    return next();
  }

  public void close() {
  }
}
