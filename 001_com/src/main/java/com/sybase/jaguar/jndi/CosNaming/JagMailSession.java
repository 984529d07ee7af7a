/*
 * Builds a JavaMail session for an optional mail host.
 */
package com.sybase.jaguar.jndi.CosNaming;

import java.util.Properties;

import javax.mail.Session;

public class JagMailSession
{
  String _hostName;

  public JagMailSession(String hostName)
  {
    _hostName = hostName;
  }

  public Object getSession()
  {
    // System.getProperties returns the JVM-wide object, so mail.host is set for the whole process.
    Properties props = System.getProperties();

    if (_hostName != null)
      props.put("mail.host", _hostName);

    Session session = Session.getDefaultInstance(props, null);

    return session;
  }
}
