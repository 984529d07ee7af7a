/*
 * Adds this package's Set interface to the platform hash set. Elements can then be added from a
 * Collection of this package, and the set can be walked with this package's Iterator, which passes
 * every call on to the platform set's own iterator.
 */
package com.sybase.jaguar.management.jdk12utils;

/**
 * A Set kept by the elements' hash codes, in no particular order.
 */
public class HashSet extends java.util.HashSet implements Set
{
	public HashSet()
	{
		super();
	}

	public HashSet(Collection elements)
	{
		this();
		addAll(elements);
	}

	public boolean addAll(Collection elements)
	{
		boolean changed = false;
		for (Iterator i = elements.iterator(); i.hasNext();) {
			if (add(i.next()))
				changed = true;
		}
		return changed;
	}

	public Iterator iterator()
	{
		final java.util.Iterator elements = super.iterator();
		return new Iterator()
		{
			public boolean hasNext()
			{
				return elements.hasNext();
			}

			public Object next()
			{
				return elements.next();
			}

			public void remove()
			{
				elements.remove();
			}
		};
	}
}
