/*
 * Converts one Jaguar servlet into a web component descriptor: a JSP descriptor when the jsp-file
 * property is non-empty, otherwise a servlet descriptor carrying the Java class. Either way it
 * then sets the name, icons, description, load-on-startup when numeric, initialization parameters
 * and security role references, and it returns a new descriptor on each call.
 */
package com.sybase.jaguar.packager.j2eejar;

import com.sun.enterprise.deployment.JspDescriptorImpl;
import com.sun.enterprise.deployment.ServletDescriptorImpl;
import com.sun.enterprise.deployment.WebComponentDescriptorImpl;
import com.sybase.jaguar.importer.JWebComponentProps;
import com.sybase.jaguar.management.JServlet;

import java.util.Enumeration;

import org.apache.tomcat.deployment.JspDescriptor;
import org.apache.tomcat.deployment.ServletDescriptor;
import org.apache.tomcat.deployment.WebComponentDescriptor;

public class JWebCompDescriptorBuilder implements JWebComponentProps
{
  JServlet _component;

  public JWebCompDescriptorBuilder ( JServlet component )
  {
    _component = component;
  }


  public WebComponentDescriptor getDescriptor()
  {
    WebComponentDescriptorImpl descriptor = null ;

    String largeIconUri = _component.getProperty("com.sybase.jaguar.servlet.large-icon");
    String smallIconUri = _component.getProperty("com.sybase.jaguar.servlet.small-icon");
    String description = _component.getProperty("com.sybase.jaguar.servlet.description");
    String loadOnStartupStr = _component.getProperty("com.sybase.jaguar.servlet.load-on-startup");
    String jspfile = _component.getProperty( "com.sybase.jaguar.servlet.jsp-file");
        

 
    // A JSP file takes priority over any class property; a null or empty value falls through to
    // the servlet case.
    if ( jspfile != null &&
                 jspfile.length() > 0 ) {
        JspDescriptor jspDescriptor = new JspDescriptorImpl();
        jspDescriptor.setJspFileName(jspfile); 
        // Both implementations are cast to WebComponentDescriptorImpl so the shared setters below
        // apply to either kind.
        descriptor = (WebComponentDescriptorImpl)jspDescriptor;
    } else {

      ServletDescriptor servletDescriptor = new ServletDescriptorImpl();

      servletDescriptor.setClassName(  _component.getProperty( "com.sybase.jaguar.servlet.java.class"));

      descriptor =  (WebComponentDescriptorImpl)servletDescriptor;
    }


    descriptor.setName(_component.getName());    

    descriptor.setLargeIconUri(largeIconUri);
    descriptor.setSmallIconUri(smallIconUri);
    descriptor.setDescription(description);

    int loadOnStartup = 0;
    try {
          // Integer.valueOf throws NumberFormatException for null or non-numeric text, and
          // setLoadOnStartUp is then never called, so "1" sets 1 while a missing value leaves the
          // descriptor's default.
          loadOnStartup = Integer.valueOf(loadOnStartupStr).intValue();
          descriptor.setLoadOnStartUp(loadOnStartup);
    } catch (NumberFormatException ne) {
                
    }


      Enumeration initParams = _component.getInitializationParameters().elements();
      while (initParams.hasMoreElements())
      {
          descriptor.addInitializationParameter(
            RIConverter.getInitializationParameter(initParams.nextElement()));
      }
      
        Enumeration secRoleRefs = _component.getJ2EERoleRefs().elements();
        while (secRoleRefs.hasMoreElements())
        {
          // Role references are converted by the same RIConverter call the EJB builder uses for
          // its role references.
          descriptor.addSecurityRoleReference(
                       RIConverter.getRoleReference(secRoleRefs.nextElement()));
        }


    return descriptor;
  }








}
