/*
 * Hands out an array's elements in index order, one per nextElement call, as a
 * java.util.Enumeration.
 */
package com.sybase.ejb;

import java.util.NoSuchElementException;

public class Enumeration implements java.util.Enumeration {
  public Object[] _array;
  private int _index;
  public Enumeration(Object[] array) {
    _array = array;
    _index = 0;
  }

  public boolean hasMoreElements() {
    return _index >= _array.length ? false : true;
  }

  public Object nextElement() {
    // Past the end this throws NoSuchElementException rather than returning null; a null array
    // fails in both methods.
    if (_index < _array.length)
      return _array[_index++];
    else
      throw new NoSuchElementException("com.sybase.ejb.Enumeration");
  }

}
