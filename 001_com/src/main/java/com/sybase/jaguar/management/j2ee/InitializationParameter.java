package com.sybase.jaguar.management.j2ee;

/**
 * A servlet's init-param: a name and a value.
 */
public class InitializationParameter extends EnvironmentProperty
{
}
