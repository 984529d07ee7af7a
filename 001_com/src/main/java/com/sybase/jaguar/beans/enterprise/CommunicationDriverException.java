package com.sybase.jaguar.beans.enterprise;

/**
* An exception that can be thrown when performing some action on communication driver.
*/

public class CommunicationDriverException extends Exception 
{
  /**
  * Constructs an <code>CommunicationDriverException</code>.
  */
  public CommunicationDriverException() 
  {
    super();
  }

  /**
  * Constructs an <code>CommunicationDriverException</code> with the specified
  * detail message.
  *
  * @param s a detail message describing the error condition.  Example: "A null pointer was passed."
  */
  public CommunicationDriverException(String s) 
  {
    // CommunicationManager turns this into an EnterpriseBeanException that carries only this
    // message.
    super(s);
  }
}
