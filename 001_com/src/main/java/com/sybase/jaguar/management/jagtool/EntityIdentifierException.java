package com.sybase.jaguar.management.jagtool;

/**
 * An exception thrown by EntityIdentifier if entity name string is
 * invalid.
 * 
 * @see EntityIdentifier
 */
public class EntityIdentifierException extends Exception {
}
