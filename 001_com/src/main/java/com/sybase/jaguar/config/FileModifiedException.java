package com.sybase.jaguar.config;

/*
 * An exception thrown to indicate that the file a section exists in has
 * been modified since we got our last copy.
 *
 */

public class FileModifiedException extends Exception
{
}
