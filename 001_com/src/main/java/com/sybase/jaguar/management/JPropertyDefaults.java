/*
 * Constant defaults: an empty description and the component type "java".
 */
package com.sybase.jaguar.management;

/**
 * contains defaults for JPropertyObject
 */

public final class JPropertyDefaults
{
  protected static final String description = "";
  protected static final String componentType = "java";
}
