// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.LoginConfigurationImpl (absent):
// how a web application's users log in; the application server's own class does the work.
package com.sun.enterprise.deployment;

import org.apache.tomcat.deployment.LoginConfiguration;

public class LoginConfigurationImpl extends com.sybase.jaguar.management.j2ee.security.LoginConfigurationImpl
    implements LoginConfiguration
{
}
