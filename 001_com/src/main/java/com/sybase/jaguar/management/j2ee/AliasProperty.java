package com.sybase.jaguar.management.j2ee;

/**
 * An alias (URL pattern) of a web application, held in the name.
 */
public class AliasProperty extends EnvironmentProperty
{
}
