/*
 * Makes a name unique within a list by replacing its trailing digits with a counter that grows
 * until the result matches no list entry.
 */
package com.sybase.jaguar.management;

import java.util.Enumeration;
import java.util.Vector;

public class StringUtils {
	
	private static String stripIntegerEndingFrom(String string) {
		return recursiveStripIntegerEndingFrom(string);
	}
	
	/**
	 * Drops trailing digits one at a time but always keeps the first character: "cache12" becomes
	 * "cache", and "12" becomes "1".
	 */
	private static String recursiveStripIntegerEndingFrom(String string) {
		if (string.length() > 1) {
			String endLess = string.substring(0, string.length()-1);
			String last = string.substring(string.length()-1, string.length());
			try {
				Integer.parseInt(last);
				return recursiveStripIntegerEndingFrom(endLess);
			} catch (NumberFormatException e) {
				return string;
			}
		} else {
			return string;
		}
	}
	
	/**
	 * On a match, strips trailing digits, appends the incremented counter and checks again from
	 * the top; e.g. "Pkg" with ["Pkg", "Pkg1"] gives "Pkg1", then "Pkg2". An empty list returns
	 * the name unchanged.
	 */
	private static String uniquifyString(String string, Vector uniqueList, int addition) {
		Enumeration enumeration = uniqueList.elements();
		while (enumeration.hasMoreElements()) {
			boolean not;
			not = ((String)enumeration.nextElement()).equals(string);
			if (not) {
				addition++;
				return uniquifyString(stripIntegerEndingFrom(string) + addition, uniqueList, addition);
			}
		}
		return string;
	}
	
	public static String createUniqueNameAmongst(String name, Vector uniqueList) {
		return uniquifyString(name, uniqueList, 0);
	}
	
}
