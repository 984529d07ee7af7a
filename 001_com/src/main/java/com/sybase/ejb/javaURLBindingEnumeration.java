/*
 * Builds, when constructed, a snapshot of the distinct names directly below a NamingContext's
 * _root, taken from the keys of its _ejbData. Both the NamingEnumeration methods and the
 * Enumeration methods read that one snapshot, and close does nothing.
 */
package com.sybase.ejb;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The names one level below an environment (java:comp/env) context: of each entry of the
 * context's table below its root, the first part of the name after the root.
 */
class javaURLBindingEnumeration implements javax.naming.NamingEnumeration {
  private Enumeration _names;

  javaURLBindingEnumeration(NamingContext context) {
    Vector names = new Vector();
    // An empty root gives an empty prefix, so every key qualifies. For example, with root "env",
    // the keys "env/ejb/A", "env/ejb/B" and "env/x" give "ejb" and "x".
    String prefix = context._root.equals("") ? "" : context._root + "/";
    for (Enumeration e = context._ejbData.keys(); e.hasMoreElements();) {
      String key = (String)e.nextElement();
      if (!key.startsWith(prefix))
        continue;
      String name = key.substring(prefix.length());
      int slash = name.indexOf('/');
      if (slash != -1)
        name = name.substring(0, slash);
      // A linear contains check keeps only the first occurrence of each name.
      if (!names.contains(name))
        names.addElement(name);
    }
    _names = names.elements();
  }

  public Object next() {
    // Past the end, this throws NoSuchElementException, as a Vector's enumeration does.
    return _names.nextElement();
  }

  public boolean hasMore() {
    return _names.hasMoreElements();
  }

  public boolean hasMoreElements() {
    return _names.hasMoreElements();
  }

  public Object nextElement() {
    return _names.nextElement();
  }

  public void close() {
  }
}
