/*
 * Declares the add, addAll and remove methods that HashSet takes from the platform set.
 */
package com.sybase.jaguar.management.jdk12utils;

/**
 * A Collection that holds each element at most once. add and remove tell whether the set changed.
 */
public interface Set extends Collection
{
	public boolean add(Object element);

	public boolean addAll(Collection elements);

	public boolean remove(Object element);
}
