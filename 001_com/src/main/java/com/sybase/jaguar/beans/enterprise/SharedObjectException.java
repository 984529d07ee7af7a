package com.sybase.jaguar.beans.enterprise;

/**
 * An exception that can be thrown when performing some action on 
 * a shared object.
 */

public class SharedObjectException extends Exception 
{
  /**
  * Constructs a <code>SharedObjectException</code>.
  */
  public SharedObjectException() 
  {
    super();
  }

  /**
  * Constructs a <code>SharedObjectException</code> with the specified
  * detail message.
  *
  * @param s a detail message describing the error condition.  Example: "A null pointer was passed."
  */
  public SharedObjectException(String s) 
  {
    // JSharedObjInternal.unlockSharedObjects logs this and continues instead of propagating.
    super(s);
  }
}
