package com.sybase.aseplugin.table;

import java.util.Comparator;

/**
 * This class is used for comparing the data in order to maintain the
 * alphabetical order of the datatypes
 */

public class DatatypeCompare
    implements Comparator
{
    public DatatypeCompare()
    {
    }

    /**
     * This is the inherited compare method which is used for comparison
     */
	public int compare (Object obj1, Object obj2)
    {
		// Both arguments must be String arrays, and only their first entries are compared,
		// ignoring case; a null or empty array throws.
		String str1 = ((String[])obj1)[0];
		String str2 = ((String[])obj2)[0];
        return str1.toLowerCase().compareTo(str2.toLowerCase());
    }
}
