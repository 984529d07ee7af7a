/*
 * Names the property keys under which servlet settings are stored on a servlet entity;
 * JWebCompDescriptorReader writes all of them except ServletName, which shares its identifier but
 * not its value with JagPropStrings.
 */
package com.sybase.jaguar.importer;

public interface JWebComponentProps {
    static final String ServletName = "com.sybase.jaguar.servlet.name";
    static final String ServletDescription = "com.sybase.jaguar.servlet.description";
    static final String ServletLargeIcon = "com.sybase.jaguar.servlet.large-icon";
    static final String ServletSmallIcon = "com.sybase.jaguar.servlet.small-icon";
    static final String ServletClass = "com.sybase.jaguar.servlet.java.class";
    static final String ServletJspFile = "com.sybase.jaguar.servlet.jsp-file";
    static final String ServletInitParam = "com.sybase.jaguar.servlet.init-param";
    static final String ServletLoadOnStartup = "com.sybase.jaguar.servlet.load-on-startup";
    static final String ServletSecurityRoleRef = "com.sybase.jaguar.servlet.security-role-refs";
}
