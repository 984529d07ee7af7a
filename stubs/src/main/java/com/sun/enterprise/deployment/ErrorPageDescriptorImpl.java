// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.ErrorPageDescriptorImpl (absent):
// the page shown for an HTTP error code or an exception type; the application server's own error page class does the work.
package com.sun.enterprise.deployment;

import org.apache.tomcat.deployment.ErrorPageDescriptor;

public class ErrorPageDescriptorImpl extends com.sybase.jaguar.management.j2ee.security.ErrorPageDescriptorImpl
    implements ErrorPageDescriptor
{
}
