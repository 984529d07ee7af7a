/*
 * Builds the deployment Application for a Jaguar application. The constructor names it after the
 * application and binds it to the given file, and getDescriptor adds each of the application's
 * J2EE roles, converted by RIConverter, before returning that same instance.
 */
package com.sybase.jaguar.packager.j2eejar;

import com.sun.enterprise.deployment.Application;
import com.sybase.jaguar.importer.JApplicationProps;
import com.sybase.jaguar.management.JApplication;

import java.io.File;
import java.util.Enumeration;

public class JApplicationDescriptorBuilder implements JApplicationProps
{
  JApplication         _app = null;
  Application       _descriptor = null;


  public JApplicationDescriptorBuilder( JApplication app, File file )
  {

     _descriptor = new Application(app.getName(),file);
    _app = app;
  }

  public Application getDescriptor()
  {

    Enumeration roles = _app.getJ2EERoles().elements();
    while(roles.hasMoreElements())
    {
        _descriptor.addRole(RIConverter.getRole(roles.nextElement()));
    }
    
    return _descriptor;
  }

}
