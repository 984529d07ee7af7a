/*
 * Holds the settings for an enterprise bean connection as entries of a Properties table and
 * assembles them into the URL that CommunicationManager.createInstance(Properties) hands to the
 * driver. Setters store values under fixed keys. The protected getters read them back and throw
 * JException for a missing mandatory entry or an unparsable number. Because getURL calls the
 * getters in URL order, the first missing or invalid setting stops assembly with its message.
 */
package com.sybase.jaguar.beans.enterprise;

import com.sybase.jaguar.util.JException;

import java.util.Properties;

/**
* A list of arbitrary path name/value pairs that are used to define the scope of the instance connection.
*/

public class JProperties extends Properties 
{
  private static String _USERNAME = "username";
  private static String _PASSWORD = "password";
  private static String _MACHINE = "machine";
  private static String _PORT = "port";
  private static String _PROTOCOL = "protocol";
  private static String _PACKAGE = "package";
  private static String _COMPONENT = "component";
  private static String _STUB_PKG = "stub_package";
  private static String _TUNNEL = "jag_tunnel";
  private static String _TUNNEL_URL = "jag_tunnel_url";
  private static String _NEW_CONNECTION = "jag_new_connection";
  private static String _HTTP_PORT = "http_port";

  /**
   * Seeds the new-connection flag as Boolean false, so getURL omits jag_new_connection until
   * setNewConnection(true) is called.
   */
  public JProperties()
  {
    put(_NEW_CONNECTION,new Boolean(false));
  }

  /**
   * Each setter removes the old entry and stores the new one. Since Properties is a Hashtable, a
   * null argument makes put throw NullPointerException after the old entry is already gone.
   */
  public void setProtocol(String aProtocol)
  {
    remove(_PROTOCOL);
    put(_PROTOCOL,aProtocol);
  }

  public void setMachineName(String aMachine)
  {
    remove(_MACHINE);
    put(_MACHINE,aMachine);
  }

  public void setPortNumber(String aPort)
  {
    remove(_PORT);
    put(_PORT,aPort);
  }
  
  public void setUserName(String aUsername)
  {
    remove(_USERNAME);
    put(_USERNAME,aUsername);
  }
  
  public void setPassword(String aPassword)
  {
    remove(_PASSWORD);
    put(_PASSWORD,aPassword);
  }

  public void setStubPackageName(String aStubPackage)
  {
    remove(_STUB_PKG);
    put(_STUB_PKG,aStubPackage);
  }
  
  /**
   * Stored as a Boolean, not a String; getNewConnection reads it back with a Boolean cast.
   */
  public void setNewConnection(boolean aNewConnection)
  {
    remove(_NEW_CONNECTION);
    put(_NEW_CONNECTION,new Boolean(aNewConnection));
  }
  
  public void setHTTPTunnelingURL(String aTunnelingURL)
  {
    remove(_TUNNEL_URL);
    put(_TUNNEL_URL,aTunnelingURL);
  }
  
  /**
   * getHTTPTunneling accepts only the value jag_tunnel here. Any other non-null string makes
   * getURL throw JException.
   */
  public void setHTTPTunneling(String aTunneling)
  {
    remove(_TUNNEL);
    put(_TUNNEL,aTunneling);
  }
  
  public void setHTTPPortNumber(String aHttpPort)
  {
    remove(_HTTP_PORT);
    put(_HTTP_PORT,aHttpPort);
  }
    
  public void setPackageName(String aPackage)
  {
    remove(_PACKAGE);
    put(_PACKAGE,aPackage);
  }

  public void setComponentName(String aComponent)
  {
    remove(_COMPONENT);
    put(_COMPONENT,aComponent);
  }

  public String getURL()
    throws JException
  {
    String url = null;
    StringBuffer buff = new StringBuffer();
    
    buff.append("ejb:" + getProtocol() + "://" + getMachineName() + ":" + getPortNumber());
    
    if ((url = getHTTPTunnelingURL()) != null)
    {
      buff.append(":" + _TUNNEL_URL);
      buff.append(":" + url);
    }
    else  {
      if (getHTTPTunneling())
      {
        buff.append(":" + _TUNNEL);
        int httpPortNumber = getHTTPPortNumber();
        // -1 means no HTTP port was set, so only the flag is appended: ...:9000:jag_tunnel rather
        // than ...:9000:jag_tunnel:8080.
        if (httpPortNumber != -1)
          buff.append(":" + httpPortNumber);
      }
    }
    
    if (getNewConnection())
      buff.append(":" + _NEW_CONNECTION);
    
    buff.append(":" + getUserName() + ":" + getPassword() + ":" + getStubPackageName() + "/" + 
    getPackageName() + "/" + getComponentName());
    
    return (buff.toString());
  }
  
  protected String getProtocol()
    throws JException
  {
    String protocol = (String) get(_PROTOCOL);
    
    if (protocol == null) 
      throw new JException("The protocol session property is mandatory and was not specified.");
    
    return (protocol);
  }
  
  protected String getMachineName()
    throws JException
  {
    String machine = (String) get(_MACHINE);
    
    if (machine == null) 
      throw new JException("The machine name session property is mandatory and was not specified.");
    
    return (machine);
  }
  
  /**
   * The port is kept as a String and parsed here. A non-numeric value becomes JException, and
   * getURL writes the parsed int, so "09000" appears as 9000.
   */
  protected int getPortNumber()
    throws JException
  {
    String port = null;
    
    if ((port = (String) get(_PORT)) == null) 
      throw new JException("The port number session property is mandatory and was not specified.");
    try{
      return(Integer.parseInt(port));
    }
    catch (Exception e) {throw new JException("An invalid port number session property was specified.");}
  }

  protected String getUserName()
    throws JException
  {
    String username = (String) get(_USERNAME);
    
    if (username == null) 
      throw new JException("The username session property is mandatory and was not specified.");
    
    return (username);
  }
  
  protected String getPassword()
    throws JException
  {
    String password = (String) get(_PASSWORD);
    
    if (password == null) 
      throw new JException("The password session property is mandatory and was not specified.");
     
    return (password);
  }

  /**
   * Optional; an absent stub package yields an empty field between the password and the first
   * slash.
   */
  protected String getStubPackageName()
    throws JException
  {
    String stubPackage = (String) get(_STUB_PKG);
    
    if (stubPackage == null) 
      return ("");
    else
      return (stubPackage);
  }
  
  protected boolean getNewConnection()
    throws JException
  {
    Boolean newConnection = (Boolean) get(_NEW_CONNECTION);
    
    if (newConnection == null) 
      return (false);
     
    return (newConnection.booleanValue());
  }

  protected String getHTTPTunnelingURL()
    throws JException
  {
      String url = (String) get(_TUNNEL_URL);
    
      return(url);
  }
  
  protected boolean getHTTPTunneling()
    throws JException
  {
      String tunnel =  (String) get(_TUNNEL);
      if (tunnel != null)
      {
        if (tunnel.equals(_TUNNEL))  return (true);
        else  throw new JException("An invalid http tunnelling session property was specified.");
      }
      else  return (false);
  }

  /**
   * Returns -1 when the entry is absent, the value getURL checks for. Unparsable text raises
   * JException.
   */
  protected int getHTTPPortNumber()
    throws JException
  {
    String port = null;
    
    if ((port = (String) get(_HTTP_PORT)) == null) 
      return (-1);
    try{
      return(Integer.parseInt(port));
    }
    catch (Exception e) {throw new JException("An invalid http port number session property was specified.");}
  }
    
  protected String getPackageName()
    throws JException
  {
    String aPackage = (String) get(_PACKAGE);
    
    if (aPackage == null) 
      throw new JException("The package name session property is mandatory and was not specified.");
     
    return (aPackage);
  }

  protected String getComponentName()
    throws JException
  {
    String aComponent = (String) get(_COMPONENT);
    
    if (aComponent == null) 
      throw new JException("The component name session property is mandatory and was not specified.");
    return (aComponent);
  }
}
