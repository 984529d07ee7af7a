package com.sybase.jaguar.importer;

/**
 * Properties for WebApplications.
 */

public interface JWebApplicationProps
{
    // PROGRAMMING RULE !!!
    // all these property names must begin with a lower-case letter.
    // makes for easier tool showing properties as columns or rows.

    /**
     Name tag is overloaded in certain cases
      As a simple name of the object
      As Fully Qualified JaguarName of the object
      example:
        NAME  :=  someEObj
        NAME  :=  MyNames/Executive/someEObj
        NAME  :=  HireEmp.jar
    */

    static String  NAME                      = "com.sybase.jaguar.webapplication.name";
    /**
     * Every key shares the "com.sybase.jaguar.webapplication." prefix. The reader also writes
     * context-path, session-config, java.classes and taglib under that prefix as literals, so a
     * key added here must not reuse those suffixes.
     */
    static String  ALT_DD                    = "com.sybase.jaguar.webapplication.alt-dd";
    static String  LARGE_ICON                = "com.sybase.jaguar.webapplication.large-icon";
    static String  SMALL_ICON                = "com.sybase.jaguar.webapplication.small-icon";
    static String  DESCRIPTION               = "com.sybase.jaguar.webapplication.description";
    static String  CONTEXT_PARAMETERS        = "com.sybase.jaguar.webapplication.context-param";
    static String  WELCOME_FILE_LIST         = "com.sybase.jaguar.webapplication.welcome-file-list";
    static String  ERROR_PAGE                = "com.sybase.jaguar.webapplication.error-page";
    static String  RESOURCE_REF              = "com.sybase.jaguar.webapplication.resource-ref";
    static String  MIME_MAPPING              = "com.sybase.jaguar.webapplication.mime-mapping";
    static String  CONTEXT_ROOT              = "com.sybase.jaguar.webapplication.context-root";
    static String  SECURITY_ROLE             = "com.sybase.jaguar.webapplication.security-roles";
    static String  SECURITY_ROLE_REF         = "com.sybase.jaguar.webapplication.security-role-ref";
    static String  ENV_ENTRY                 = "com.sybase.jaguar.webapplication.env-entry";
    static String  EJB_REF                   = "com.sybase.jaguar.webapplication.ejb-ref";
    static String  DISTRIBUTABLE             = "com.sybase.jaguar.webapplication.distributable";
    static String  SECURITY_CONSTRAINT       = "com.sybase.jaguar.webapplication.security-constraint";
    static String  LOGIN_CONFIG              = "com.sybase.jaguar.webapplication.login-config";
    /**
     * The reader sets this key only while reading security constraints, and only when at least one
     * web resource collection exists.
     */
    static String  WEB_RESOURCE_COLLECTION   = "com.sybase.jaguar.webapplication.web-resource-collection";
 }
