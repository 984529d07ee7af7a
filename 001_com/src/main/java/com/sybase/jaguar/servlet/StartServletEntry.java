package com.sybase.jaguar.servlet;

/**
   Holds the name, priority and revision number of a servlet to be started.
*/

class StartServletEntry {

  protected String _name;
  protected int    _priority, _rev_number;

  /**
   * A plain holder; the values are stored as given, without checks.
   */
  StartServletEntry(String name, int priority, int rev_number) {
    _name = name;
    _priority = priority;
    _rev_number = rev_number;
  }

}
