package com.sybase.jaguar.management.j2ee;

/**
 * A servlet-mapping of a web application: the servlet's name is the name, the URL pattern the value.
 */
public class ServletMappingProperty extends EnvironmentProperty
{
}
