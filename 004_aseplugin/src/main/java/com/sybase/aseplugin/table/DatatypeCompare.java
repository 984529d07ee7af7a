package com.sybase.aseplugin.table;

import java.util.Comparator;

/**
 * Orders String arrays by their first element, ignoring case. Other argument types throw
 * ClassCastException.
 */
public class DatatypeCompare implements Comparator
{
    /**
     * Compares its two arguments for order.
     * 
     * @param o1
     *            the first object to be compared.
     * @param o2
     *            the second object to be compared.
     * @return a negative integer, zero, or a positive integer as the first
     *         argument is less than, equal to, or greater than the second.
     * @throws ClassCastException
     *             the arguments cannot be compared.
     */
    public int compare(Object o1, Object o2)
    {
        String s1 = ((String[]) o1)[0].toLowerCase();

        return (s1.compareTo(((String[]) o2)[0].toLowerCase()));
    } // end compare()
}
