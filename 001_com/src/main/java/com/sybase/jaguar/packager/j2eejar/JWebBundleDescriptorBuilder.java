/*
 * Converts a Jaguar web application into a WebBundleDescriptor. getDescriptor fills the descriptor
 * made in the constructor with the name, environment properties, EJB and resource references, MIME
 * mappings and context parameters. It hands the security constraints and file properties to
 * RIConverter, then sets the session timeout, context root and roles. setServletMapping attaches
 * URL patterns to web components already in that descriptor, so it only has an effect once those
 * components are present.
 */
package com.sybase.jaguar.packager.j2eejar;

import com.sun.enterprise.deployment.WebBundleDescriptor;
import com.sybase.jaguar.importer.JWebApplicationProps;
import com.sybase.jaguar.management.JWebApplication;
import com.sybase.jaguar.management.j2ee.ServletMappingProperty;

import java.util.Enumeration;

import org.apache.tomcat.deployment.WebComponentDescriptor;

public class JWebBundleDescriptorBuilder implements JWebApplicationProps
{
  JWebApplication        _webapp = null;
  WebBundleDescriptor _descriptor = null;

  public JWebBundleDescriptorBuilder( JWebApplication    webapp )
  {
      _descriptor = new WebBundleDescriptor();
      _webapp = webapp;
  }

  public WebBundleDescriptor getDescriptor()
  {
      
      _descriptor.setName(_webapp.getName());
      
      Enumeration envProps = _webapp.getEnvironmentProps().elements();
      while ( envProps.hasMoreElements())
      {
        _descriptor.addEnvironmentProperty( RIConverter.getEnvironmentProperty( envProps.nextElement()));
      }
      
      Enumeration enum2 = _webapp.getEjbRefs().elements();
      while (enum2.hasMoreElements())
      {
        _descriptor.addEjbReferenceDescriptor( RIConverter.getEjbReferenceDescriptor( enum2.nextElement()));
      }
      
      Enumeration resourceRefs = _webapp.getResourceRefs().elements();
      while (resourceRefs.hasMoreElements())
      {
        _descriptor.addResourceReferenceDescriptor( RIConverter.getResourceReferenceDescriptor( resourceRefs.nextElement()));
      }
      
      Enumeration mimeProps = _webapp.getMimeProps().elements();
      while (mimeProps.hasMoreElements())
      {
        _descriptor.addMimeMapping( RIConverter.getMimeMapping( mimeProps.nextElement()));
      }
      
       Enumeration contextParams = _webapp.getContextParamProps().elements();
        while (contextParams.hasMoreElements())
        {
        _descriptor.addContextParameter(
            RIConverter.getContextParameter( contextParams.nextElement()));
        }
    
        // RIConverter writes the security constraints and file properties straight into the
        // descriptor instead of returning values to add.
        RIConverter.setSecurityConstraints( _descriptor, _webapp.getSecurityConstraintProps());
           
        
    RIConverter.setFileProps( _descriptor, _webapp.getFileProps());
    
    
    // getting the session-timeout
        
    String sessionTimeout = _webapp.getSessionTimeout();
    
    try {
        // parseInt throws NumberFormatException for null or non-numeric text, and that exception
        // is swallowed, so "30" sets 30 while a missing or "thirty" value leaves the descriptor's
        // own timeout.
        int timeoutval = Integer.parseInt(sessionTimeout);
              _descriptor.setSessionTimeout(timeoutval);
    }catch (NumberFormatException ne){
        
    }
    
    
    // getting the context-root
    String contextRoot = _webapp.getProperty("com.sybase.jaguar.webapplication.context-path");
    // Copied as read, with no check for a missing value.
    _descriptor.setContextRoot(contextRoot);
    
    Enumeration roles = _webapp.getJ2EERoles().elements();
    while(roles.hasMoreElements()){
        _descriptor.addRole(RIConverter.getRole(roles.nextElement()));
    }
    return _descriptor;
  }
  
  /**
   * Each servlet mapping property pairs a component name with one URL pattern; a name with no
   * matching component in the descriptor is dropped without notice.
   */
  public void setServletMapping() {
      
        Enumeration servletProps = _webapp.getServletMappingProps().elements();

        while (servletProps.hasMoreElements())
        {
            ServletMappingProperty servletOne = 
                (ServletMappingProperty)servletProps.nextElement();
                
            String WebComponentName = servletOne.getName();
            String urlPattern = servletOne.getValue();
            WebComponentDescriptor webComps = 
                _descriptor.getWebComponentByName(WebComponentName);
                
            // Several mappings for the same name each add their own pattern to that component.
            if(webComps != null)
                webComps.addUrlPattern(urlPattern);
        }

        }


}
