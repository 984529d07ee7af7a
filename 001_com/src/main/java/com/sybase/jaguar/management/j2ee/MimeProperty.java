package com.sybase.jaguar.management.j2ee;

/**
 * A mime-mapping of a web application: the extension is the name, the MIME type the value.
 */
public class MimeProperty extends EnvironmentProperty
{
}
