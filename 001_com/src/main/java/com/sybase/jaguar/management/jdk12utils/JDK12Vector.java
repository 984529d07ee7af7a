/*
 * Lets a platform Vector act as this package's Collection. Its iterator walks by index from 0 and
 * checks size() on every call, so elements appended during a walk are visited too.
 */
package com.sybase.jaguar.management.jdk12utils;

import java.util.Vector;

/**
 * A Vector that is also a Collection: it keeps its elements in order, duplicates included.
 */
public class JDK12Vector extends Vector implements Collection
{
	public JDK12Vector()
	{
		super();
	}

	/**
	 * Starts with the elements of the collection, in its order.
	 */
	public JDK12Vector(Collection elements)
	{
		this();
		for (Iterator i = elements.iterator(); i.hasNext();)
			add(i.next());
	}

	public Iterator iterator()
	{
		return new Iterator()
		{
			private int next = 0;

			public boolean hasNext()
			{
				return next < size();
			}

			public Object next()
			{
				return elementAt(next++);
			}
		};
	}
}
