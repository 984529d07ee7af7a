package com.sybase.jaguar.config;

/**
 * An exception to be thrown when an item to be added already exists. For
 * example, adding an entry with a duplicate name to a section.
 *
 */

public class DuplicateElementException extends Exception
{
}
