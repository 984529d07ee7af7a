package com.sybase.jaguar.beans.enterprise;

/**
* An exception that can be thrown when performing some action on an enterprise bean.
*/
public class RollbackException extends EnterpriseBeanException 
{
  /**
  * Constructs a <code>RollbackException</code>.
  */
  public RollbackException() 
  {
    super();
  }

  /**
  * Constructs a <code>RollbackException</code> with the specified
  * detail message.
  *
  * @param s a detail message describing the error condition.  Example: "A null pointer was passed."
  */
  public RollbackException(String s) 
  {
    // As an EnterpriseBeanException subclass, it is caught by any catch for
    // EnterpriseBeanException.
    super(s);
  }
}
