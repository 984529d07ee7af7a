package com.sybase.jaguar.beans.enterprise;

/**
* A driver that connects to an Jaguar server.
*/

public interface CommunicationDriver
{
  /**
  * Returns true if the driver thinks that it can open a connection to the given JDBC URL.  This will be
  * used to find the correct driver.  The method should return false if the passed driver does not
  * understand the JDBC URL.
  *
  * @param url The URL of the Jaguar server that is accessed by the driver.
  *
  * @throw EnterpriseBeanException An error occured while receiveing or
  *        interpreting the URL.
  */
  
  public boolean acceptsURL(String url)
    throws EnterpriseBeanException; 

  /**
  * Attempts to create a new instance of a bean based on the given JDBC URL.
  *
  * @param url The url of the Jaguar server that contains the enterprise bean.
  * @param interfc The interface of the enterprise bean.
  *
  * @return The new stub object that was created.
  *
  * @throw EnterpriseBeanException An error occured while opening the
  *        connection.
  */
  
  public Stub createInstance(String url, Class interfc)
    throws EnterpriseBeanException;

  /**
  * Gets the driver's major version number.
  */
  public int getMajorVersion();

  /**
  * Gets the driver's minor version number.
  */
  public int getMinorVersion();
}
