/*
 * Declares a getter and a setter for each of four login strings; LoginConfigurationImpl holds them
 * as plain fields.
 */
package com.sybase.jaguar.management.j2ee.security;

/**
 * How the users of a web application log in: the authentication method (basic, form, ...), the
 * realm, and for form login its login and error pages.
 */
public interface LoginConfiguration
{
   public String getAuthenticationMethod();
   public void setAuthenticationMethod( String method);

   public String getRealmName();
   public void setRealmName( String realm);

   public String getFormLoginPage();
   public void setFormLoginPage( String page);

   public String getFormErrorPage();
   public void setFormErrorPage( String page);
}
