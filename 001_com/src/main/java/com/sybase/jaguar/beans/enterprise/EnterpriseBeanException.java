package com.sybase.jaguar.beans.enterprise;

/**
* An exception that can be thrown when performing some action on an enterprise bean.
*/

public class EnterpriseBeanException extends Exception 
{
  /**
  * Constructs an <code>EnterpriseBeanException</code>.
  */
  public EnterpriseBeanException() 
  {
    super();
  }

  /**
  * Constructs an <code>EnterpriseBeanException</code> with the specified
  * detail message.
  *
  * @param s a detail message describing the error condition.  Example: "A null pointer was passed."
  */
  public EnterpriseBeanException(String s) 
  {
    // CommunicationManager throws this with the message of a CommunicationDriverException or a
    // JException.
    super(s);
  }
}
