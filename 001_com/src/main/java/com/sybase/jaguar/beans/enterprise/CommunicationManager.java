package com.sybase.jaguar.beans.enterprise;

import com.sybase.CORBA.iiop.Driver;
import com.sybase.jaguar.util.JException;

import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/**
* An factory for enterprise beans.
*/

public class CommunicationManager
{
  private static boolean _init = false;
  private static Vector _drivers = new Vector();
  private static char _DRIVER_SEPARATOR = ':';
  private static int _MINUS_ONE = -1;
  private static int _VERSION_INDEX = 3;
  private static String _JAVA_VERSION = "java.version";
  private static String _JDK10 = "1.0";
  private static String _JPROPERTIES_CLASS = "com.sybase.jaguar.beans.enterprise.JProperties";
  private static String _EJB_DRIVERS_11 = "com.sybase.jaguar.stub.jdbc11.JJDBCCommunicationDriver" + _DRIVER_SEPARATOR + "com.sybase.jaguar.stub.jdbc102.JJDBCCommunicationDriver" + _DRIVER_SEPARATOR;
  private static String _EJB_DRIVERS_102 = "com.sybase.jaguar.stub.jdbc102.JJDBCCommunicationDriver" + _DRIVER_SEPARATOR;

  static {
    // This single IIOP Driver is the only entry getDrivers ever returns, since registerDriver adds
    // nothing.
    _drivers.addElement(new Driver());
  }

  /*
   * Creates a new instance of a object based on the given JDBC URL.
   *
   * @param url The url of the Jaguar server that contains the enterprise bean.
   * @param interfc The interface of the enterprise bean.
   *
   * @return The new stub object that was created.
   *
   * @throw EnterpriseBeanException An error occured while opening the
   *        connection.
   */
  
  public static Stub createInstance(String url, Class interfc)
    throws EnterpriseBeanException
  {
    try
    {
      // getDriver does not look at url, so any URL gets an IIOP Driver.
      return (getDriver(url).createInstance(url, null));
    } catch (CommunicationDriverException e) {
      throw new EnterpriseBeanException(e.getMessage());
    }
  }
  
  /*
   * Creates a new instance of a object based on the given parameters.
   *
   * @param info A list of arbitrary path name/value pairs that are used to define the scope of the
   * instance connection.
   *
   * @return The new stub object that was created.
   *
   * @throw EnterpriseBeanException An error occured while opening the
   *        connection.
   */
  
  public static Stub createInstance(Properties info)
    throws EnterpriseBeanException
  {
    try
    {
      // The exact class name is compared, so both plain Properties and subclasses of JProperties
      // are rejected. This check comes before the cast, so a wrong type raises
      // EnterpriseBeanException instead of ClassCastException. A null info throws
      // NullPointerException.
      if (!info.getClass().getName().equals(_JPROPERTIES_CLASS))
        throw new EnterpriseBeanException("The createInstance expects an initialized JProperties class instance as a parameter.");
		
      // Throws JException at the first mandatory property that is missing; it is rewrapped below.
      String url = ((JProperties)info).getURL();
      return (getDriver(url).createInstance(url, null));
    }
      catch (CommunicationDriverException e) {throw new EnterpriseBeanException(e.getMessage());}
      catch (JException e) {throw new EnterpriseBeanException(e.getMessage());}
  }

  /**
  * Returns a driver for the given URL. The IIOP driver is always used.
  *
  * @param url The url of the Jaguar server that contains the enterprise bean.
  *
  * @return The new driver object that was created.
  */
  
  public static CommunicationDriver getDriver(String url)
    throws CommunicationDriverException
  {
    // A new Driver on every call, not the one held in _drivers.
    return (new Driver());
  }
  
  /**
  * Retrieves an Enumeration with all of the currently loaded drivers using the methods in this class.
  *
  * @return The list of the loaded driver.
  */
  
  public static Enumeration getDrivers()
  {
    return (_drivers.elements());
  }
  
  /**
  * Driver registration is not supported; this method does nothing.
  *
  * @param driver The driver to register.
  */
  
  public static void registerDriver(CommunicationDriver driver)
    throws CommunicationDriverException
  {
  }

  /**
  * Driver de-registration is not supported; this method does nothing.
  *
  * @param driver The driver to de-register.
  */

  public static void deregisterDriver(CommunicationDriver driver)
    throws CommunicationDriverException
  {
  }
  
  /*
   * IIOP is always used; this method does nothing.
   */
  public static void useIIOP()
    throws CommunicationDriverException
  {
  }
  
}
