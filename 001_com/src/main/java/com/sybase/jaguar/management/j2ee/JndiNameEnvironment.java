package com.sybase.jaguar.management.j2ee;

/**
 * A component that has a JNDI environment of properties and EJB references;
 * WritableJndiNameEnvironment adds and removes them.
 */
public interface JndiNameEnvironment
{
}
