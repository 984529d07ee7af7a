package com.sybase.jaguar.management.j2ee;

/**
 * A web application's context-param: a name and a value.
 */
public class ContextParamProperty extends EnvironmentProperty
{
}
