/*
 * Holds the short key names used inside property tables, such as the per-entry tables built for
 * role references and init parameters; implementing the interface lets a class use the constants
 * unqualified.
 */
package com.sybase.jaguar.importer;

/**
 *
 * This is an interface (C Header style) of various strings
 * used in Property/Value pairs in Jaguar.
 *
 */

public interface JagPropStrings {

  /**
   * Shared key for descriptions in role reference and init parameter tables and in the URL mapping
   * string.
   */
  public static final String Description            = "description";
  public static final String AuthMethod		    = "auth-method";
  public static final String RealmName	            = "realm-name";
  public static final String FormLoginPage	    = "form-login-page";
  public static final String FormErrorPage	    = "form-error-page";

  /**
   * RoleName and RoleLink key the tables built for security role references; RoleName is also used
   * for init parameter names, the same string as ParamName.
   */
  public static final String RoleName                 = "name";
  public static final String RoleLink                  = "link";

  public static final String EnvEntryName             = "env-entry-name";
  public static final String EnvEntryValue            = "env-entry-value";
  public static final String EnvEntryType             = "env-entry-type";

  public static final String EJBHome                  = "home";
  public static final String EJBRemote                = "remote";
  public static final String EJBRefName               = "ejb-ref-name";
  public static final String EJBRefType               = "ejb-ref-type";
  public static final String EJBLink                  = "ejb-link";

  public static final String ErrorCode                = "error-code";
  public static final String ExceptionType            = "exception-type";
  public static final String Location                 = "location";

  public static final String ResRefName               = "res-ref-name";
  public static final String ResRefType               = "res-type";
  public static final String ResRefAuth               = "res-auth";

  public static final String WebResourceName          = "web-res-name";
  public static final String HTTPMethod               = "http-method";
  /**
   * Same string as UrlPattern below, so either constant yields the same key.
   */
  public static final String URLPattern               = "url-pattern";
  public static final String TransportGuarantee       = "transport-guarantee";

  public static final String ParamName                = "name"; //for InitializationParameter
  public static final String ParamValue               = "value"; //for InitializationParameter
  /**
   * Differs in value from JWebComponentProps.ServletName, so a class implementing both interfaces
   * must qualify the name when using it.
   */
  public static final String ServletName              = "servlet-name";
  public static final String UrlPattern               = "url-pattern";

  public static final String MimeType                 = "mime-type";
  public static final String MimeExtension            = "extension";
  public static final String WelcomeFile              = "welcome-file";

  public static final String  WebResourceCollectionStr = "web-resource-collection";
  public static final String  AuthConstraint           = "auth-constraint";
  public static final String  UserDataConstraintStr    = "user-data-constraint";

}
