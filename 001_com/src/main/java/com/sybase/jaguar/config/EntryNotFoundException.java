package com.sybase.jaguar.config;

/**
 * An exception to be thrown when an entry cannot be found.
 *
 */

public class EntryNotFoundException extends Exception
{
}
