/*
 * Element tag names of the application descriptor, kept as shared string constants;
 * ApplicationNode's constructor takes its root tag from APPLICATION.
 */
package com.sun.enterprise.deployment.xml;

public interface ApplicationTagNames extends TagNames 
{
      public static String APPLICATION="application";
      public static String MODULE="module";
      public static String EJB="ejb";
      public static String WEB="web";
      /**
       * Application-client modules use the tag java.
       */
      public static String APPLICATION_CLIENT="java";
      public static String ALTERNATIVE_DD="alt-dd";
      public static String SECUTIRY_ROLE="security-role";
      public static String ROLE_NAME="role-name";
      public static String CONTEXT_ROOT="context-root";
      public static String WEB_URI="web-uri";
}
