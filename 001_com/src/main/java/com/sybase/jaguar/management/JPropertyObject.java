/*
 * Gives subclasses helpers that read and write single- and multi-valued properties in the JSection
 * held in _section, which each helper dereferences, so it must be set first. The read, delete and
 * update helpers catch a JException from getEntry, print it, and fall back to null, an empty
 * enumeration or no change. The two write helpers instead try to add a new entry and, when
 * addEntry reports a duplicate, work on the existing entry.
 */
package com.sybase.jaguar.management;

import com.sybase.jaguar.config.DuplicateElementException;
import com.sybase.jaguar.config.JEntry;
import com.sybase.jaguar.config.JSection;
import com.sybase.jaguar.util.JException;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Base class for objects whose settings are kept in a property section.
 * JPropertyObject communicates with the property list through the
 * help of helper functions.
 */

public class JPropertyObject extends JEntity
{
  protected JSection _section;

  protected Enumeration _getPropertyList(String key)
  {
    JEntry  entry = null;
    Hashtable emptyHash = new Hashtable();

    try {
      entry = _section.getEntry(key);
    }
    catch (JException e) {
      e.printStackTrace();
      System.out.println(e.getMessage());
      // elements() of an empty Hashtable is an enumeration with no elements, so callers can loop
      // over the result without a null check.
      return emptyHash.elements();
    }
    if (entry == null) {
      return emptyHash.elements();
    }
    return entry.getValues();
  }

  /**
   * _getProperty
   *
   * Returns null if property does not exist
   */

  protected String _getProperty(String key)
  {
    JEntry  entry = null;

    try {
      entry = _section.getEntry(key);
    }
    catch (JException e) {
      e.printStackTrace();
      System.out.println(e.getMessage());
      return null;
    }
    if (entry == null) {
      return null;
    }
    return entry.getValueString();
  }

  /**
   * A null value is rejected with JException. On a duplicate key, the entry's current value string
   * is replaced by value, and a JException from that getEntry propagates to the caller.
   */
  protected void _setProperty(String key, String value) throws JException
  {
    JEntry  entry = null;

    if (value == null) {
      throw(new JException("null value"));
    }
    try {
      _section.addEntry(key, value);
    }
    catch (DuplicateElementException e) {
      entry = _section.getEntry(key);
      entry.updateValue(entry.getValueString(), value);
    }
  }

  protected void _addToPropertyList(String key, String value) throws JException
  {
    JEntry  entry = null;

    if (value == null) {
      throw(new JException("null value"));
    }
    // An empty string is ignored rather than stored as a list element.
    if (value.equals("")) {
      return;
    }
    try {
      _section.addEntry(key, value);
    }
    catch (DuplicateElementException e) {
      entry = _section.getEntry(key);
      entry.addValue(value);
    }
  }


  protected void _deleteFromPropertyList(String key, String value)
  {
    JEntry  entry = null;

    try {
      entry = _section.getEntry(key);
    }
    catch (JException e) {
      e.printStackTrace();
      System.out.println(e.getMessage());
      return;
    }
    if (entry == null) {
      return;
    }
    entry.deleteValue(value);
  }

  protected void _updatePropertyList(String key, String oldValue, String newValue)
  {
    JEntry  entry = null;

    try {
      entry = _section.getEntry(key);
    }
    catch (JException e) {
      e.printStackTrace();
      System.out.println(e.getMessage());
      return;
    }
    if (entry == null) {
      return;
    }
    entry.updateValue(oldValue, newValue);
  }
}
