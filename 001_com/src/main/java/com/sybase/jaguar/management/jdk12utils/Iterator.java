package com.sybase.jaguar.management.jdk12utils;

/**
 * Walks the elements of a Collection once, in the collection's order. It is the platform's
 * iterator, so the collections below can extend the platform's.
 */
public interface Iterator extends java.util.Iterator
{
}
