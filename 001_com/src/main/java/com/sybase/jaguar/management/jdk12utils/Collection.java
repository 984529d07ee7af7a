/*
 * Declares iterator, the one method through which this package's collections hand out their
 * elements.
 */
package com.sybase.jaguar.management.jdk12utils;

/**
 * A group of elements that can be walked with an Iterator.
 */
public interface Collection
{
	public Iterator iterator();
}
