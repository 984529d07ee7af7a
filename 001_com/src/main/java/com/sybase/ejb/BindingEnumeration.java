/*
 * Adapts a name enumeration into an enumeration of javax.naming.Binding objects. The constructor
 * picks a java URL enumeration when the context carries EJB data, and a name-service enumeration
 * otherwise. next resolves each name by a lookup on the same context. A sub-context is returned as
 * a new NamingContext rooted at the child path, reusing the parent's ORB, session, credentials,
 * URL and EJB data.
 */
package com.sybase.ejb;

public class BindingEnumeration implements javax.naming.NamingEnumeration {
  private javax.naming.NamingEnumeration  _bindingEnum;
  private NamingContext                   _context;

  BindingEnumeration(NamingContext context) {
    _context = context;
    if (_context._ejbData != null) {
      _bindingEnum = new javaURLBindingEnumeration(_context);
    } else {
      _bindingEnum = new nameServiceBindingEnumeration(_context);
    }
  }

  public Object next() throws javax.naming.NamingException {
    String	name;

    name = (String)_bindingEnum.next();
    try {
      Object obj = _context.lookup(name);
      if (obj instanceof javax.naming.Context) {
        String	sub;

        // An empty root marks the top level, so the child path is the bare name; name "a" under
        // root "x/y" gives "x/y/a".
        if (_context._root.equals(""))
          sub = name;
        else
          sub = _context._root + "/" + name;
	return new javax.naming.Binding(name,
          new NamingContext(sub, _context.getNamingContext(), _context._orb,
            _context._session, _context._user, _context._password, 
            _context._url, _context._ex, _context._ejbData));
      } else
	return new javax.naming.Binding(name, obj);
    } catch (Exception e) {
      // Any failure from the lookup or the sub-context construction, checked or not, is printed
      // and then wrapped as a NamingException with the original as root cause.
      System.out.println(e.toString());
      e.printStackTrace();

      javax.naming.NamingException ne = new javax.naming.NamingException();
      ne.setRootCause(e);
      throw ne;
    }
  }
  
  public boolean hasMore() throws javax.naming.NamingException {
    return _bindingEnum.hasMore();
  }

  public boolean hasMoreElements() {
    return _bindingEnum.hasMoreElements();
  }

  public Object nextElement() {
    try {
      // nextElement cannot throw checked exceptions, so a failure is printed and null is returned
      // in its place.
      return next();
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }
  
  public void   close() {
    //-- Nothing happens here
  }

}
