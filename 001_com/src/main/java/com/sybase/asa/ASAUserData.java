/*
 * Lets a list or table value carry an arbitrary caller object, read and replaced through a getter
 * and setter.
 */
package com.sybase.asa;

/**
 * A list or table value that carries an object of the caller's beside what it shows.
 */
public interface ASAUserData {

  Object getUserData();

  void setUserData(Object userData);
}
