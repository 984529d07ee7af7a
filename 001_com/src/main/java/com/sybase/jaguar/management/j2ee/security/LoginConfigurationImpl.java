/*
 * Stores the four login strings independently, with no check between them, so form pages may be
 * set alongside a basic method.
 */
package com.sybase.jaguar.management.j2ee.security;

import java.io.Serializable;

/**
 * Unset values read as "".
 */
public class LoginConfigurationImpl implements LoginConfiguration, Serializable
{
   private String authenticationMethod;
   private String realmName;
   private String formLoginPage;
   private String formErrorPage;

   public String getAuthenticationMethod()
   {
      if( authenticationMethod == null )
         authenticationMethod = "";
      return authenticationMethod;
   }

   public void setAuthenticationMethod( String method)
   {
      // Unlike the descriptor classes, the setters notify nothing; they only store the value, null
      // included.
      authenticationMethod = method;
   }

   public String getRealmName()
   {
      if( realmName == null )
         realmName = "";
      return realmName;
   }

   public void setRealmName( String realm)
   {
      realmName = realm;
   }

   public String getFormLoginPage()
   {
      if( formLoginPage == null )
         formLoginPage = "";
      return formLoginPage;
   }

   public void setFormLoginPage( String page)
   {
      formLoginPage = page;
   }

   public String getFormErrorPage()
   {
      if( formErrorPage == null )
         formErrorPage = "";
      return formErrorPage;
   }

   public void setFormErrorPage( String page)
   {
      formErrorPage = page;
   }

   public String toString()
   {
      // Method "FORM", no realm, and pages "/login.jsp" and "/error.jsp" give "LoginConfiguration
      // FORM  /login.jsp /error.jsp", where the empty realm leaves two spaces.
      return "LoginConfiguration " + getAuthenticationMethod() + " " + getRealmName() + " " + getFormLoginPage() + " " + getFormErrorPage();
   }
}
