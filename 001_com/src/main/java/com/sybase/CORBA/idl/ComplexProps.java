/*
 * Reads and edits complex property values, stored under keys of the form com.sybase.jaguar.<root
 * type>.<property>, that hold parenthesised groups separated by commas, each a list of key=value
 * pairs. getJaguarName gives the naming key whose value identifies a group, and find locates the
 * group with a given naming value, returning its inner text or the whole string with that group
 * cut out. remove and define rewrite stored values through find, lookup splits one group into a
 * Properties table, and items lists every naming value. A comma preceded by a backslash belongs to
 * a value, not a separator.
 */
package com.sybase.CORBA.idl;

import java.util.Enumeration;
import java.util.Properties;

public class ComplexProps {

	static boolean DEBUG = false;

	// escape character to prefix , in a complex property string
	final static char COMMAESCAPE = '\\';

	/**
	 * Maps a complex property to its naming key, for example ejb-ref to ejb-ref-name; any other
	 * property gives an empty string.
	 */
	static String getJaguarName(String complexName) {
		//set jaguarName to name of name,value pair in complex property
		String jaguarName = "";
		if (complexName.equals("resource-ref")) {
			jaguarName = "res-ref-name";
		}
		else if (complexName.equals("ejb-ref")) {
			jaguarName = "ejb-ref-name";
		}
		else if (complexName.equals("env-entry")) {
			jaguarName = "env-entry-name";
		}
		else if (complexName.equals("web-resource-collection")) {
			jaguarName = "web-res-name";
		}
		else if (complexName.equals("security-constraint")) {
			jaguarName = "sec-constraint-name";
		}
		return jaguarName;
	}

	/**
	 * Reads the value after each occurrence of jaguarName until one equals name. Example: str
	 * "(a-name=x,k=1),(a-name=y,k=2)", name "y": x is read and skipped, then y matches at index
	 * 16; with removeProp false the result is "a-name=y,k=2", with removeProp true it is
	 * "(a-name=x,k=1)". When nothing matches, the result is str if removeProp is set, else an
	 * empty string.
	 */
	static String find(String str, String name, String jaguarName,
			boolean removeProp) {
		if (DEBUG) {
			System.out.println("ComplexProps.find name = " + name
					+ " in string = " + str + " nameString = " + jaguarName);
		}
		boolean foundProp = false;
		String cleanedProperty = "";
		String propString = "";

		int keywordpos = 0;
		int start = 0;
		int end = 0;
		int j = 0;
		int i = 0;
		cleanedProperty = str;

		// remove any leading , markers from string starting from index keywordpos
		while (true) {

			// Steps over the separator left at keywordpos by the previous pass.
			if (str.startsWith(",", keywordpos))
				keywordpos++;

			if (keywordpos > str.length()) {
				break;
			}

			// search remaining datastring for name=
			propString = "";
			propString = str;

			j = propString.indexOf(jaguarName, keywordpos);

			if (j == -1)
				break;

			// skip any escaped commas
			i = j;
			while ( true ) {
			  i = propString.indexOf(',', i);
			  if ( i == -1 )
				break;
			  if ( propString.charAt(i-1) != COMMAESCAPE )
				break;
			  i++;
			}
				
			// The value ends at whichever comes first, the unescaped comma or a ')'; the last pair
			// of a group has no trailing comma, so its ')' ends it.
			int close = propString.indexOf(')', j);
			if (i == -1 || (close != -1 && close < i))
				i = close;
			end = i; //value ends in comma or parenthesis
			start = j + jaguarName.length() + 1; //start of name string
			String value = propString.substring(start, end).trim();

			if (DEBUG) {
				System.out.println("ComplexProps.find name = " + name
						+ " compared with current value " + value);
			}
			keywordpos = end;

			if (name.equals(value)) {
				foundProp = true;
				break;
			}
		} //while true

		//found the property
		if (foundProp == true) {
			if (DEBUG) {
				System.out.println("ComplexProps.find name = " + name
						+ " found");
			}
			boolean found = false;
			int parencount = 0;
			// end keeps the match position, because the backward scan moves j.
			end = j;
			// Walks left counting ')' until a '(' not balanced by one of them, which opens the
			// enclosing group.
			while (true) {
				char current = str.charAt(j);

				if (current == ')') { 
					parencount++;
				}
				else if (current == '(') {
					if (parencount == 0)
						found = true;
					else
						parencount--;
				}
				if (found == true)
					break;
				j--;
			} //while true
			start = j + 1;
			i = end;
			found = false;
			parencount = 0;
			// Walks right from the match the same way to the group's closing ')'; start and end
			// then bound the group text without its parentheses.
			while (true) {
				char current = str.charAt(i);

				if (current == '(') {
					parencount++;
				}
				else if (current == ')') {
					if (parencount == 0)
						found = true;
					else
						parencount--;
				}
				if (found == true)
					break;
				i++;
			} //while true
			end = i;
			String propertyString;

			if (!removeProp) {
				propertyString = str.substring(start, end);
				if (DEBUG) {
					System.out.println("ComplexProps.find name = " + name
							+ " found property string = " + propertyString);
				}
				return propertyString;
			}
			
			// remove property with = from portion of parenthesis
			if ( end + 1 == str.length() && start - 1 == 0) {
				// blank string, remove everything
				cleanedProperty = "";
			}
			else {
				// start - 2 also drops the comma before the group; in the middle case end + 2
				// drops the ')' and the comma after it.
				if ( end + 1 == str.length()) {
					// at end, include the previous ,
					cleanedProperty = str.substring(0, start - 2);
				}
				else if ( start - 1 == 0 ) {
					// at beginning, must remove any following ,
					cleanedProperty = str.substring(end + 1);
				} 
				else {
					// remove ') ,' or ')
					cleanedProperty = str.substring(0, start - 1)
						+ str.substring(end + 2);
				}
				// remove leading , from above case
				if (cleanedProperty.startsWith(","))
					cleanedProperty = cleanedProperty.substring(1);
			}

		} //foundProp
		else {
			if (removeProp) {
				cleanedProperty = str;
			}
			else {
				cleanedProperty = "";
			}
		}
		return cleanedProperty;
	}

	/**
	 * Rewrites the stored value with the named group cut out; when no group matches, find returns
	 * the data unchanged.
	 */
	static void remove(Properties p, String rootType, String property,
			String name) {
		String keyName = "com.sybase.jaguar." + rootType.toLowerCase() + "."
				+ property;
		String data = p.getProperty(keyName, "");
		String jaguarName = getJaguarName(property);

		if (DEBUG) {
			System.out.println("ComplexProps.remove name = " + name
					+ " rootType = " + rootType + " complex property = "
					+ property);
		}

		data = ComplexProps.find(data, name, jaguarName, true);
		p.put(keyName, data);
	}

	/**
	 * Builds one group from argdata and stores it, replacing any group with the same naming value.
	 * For env-entry-name=foo, env-entry-type=java.lang.String and an empty env-entry-value, the
	 * group is (env-entry-name=foo,env-entry-type=java.lang.String).
	 */
	static void define(Properties p, String rootType, String property,
			String name, Properties argdata) {
		String keyName = "com.sybase.jaguar." + rootType.toLowerCase() + "."
				+ property;
		String data = p.getProperty(keyName, "");
		String jaguarName = getJaguarName(property);

		String newData = "";
		String key;
		String value;
		String nameKey = "";
		String nameValue = "";

		if (DEBUG) {
			System.out.println("ComplexProps.define name = " + name
					+ " rootType = " + rootType + " complex property = "
					+ property);
		}
		Enumeration keys = argdata.keys();
		while (keys.hasMoreElements()) {

			key = (String) keys.nextElement();
			value = argdata.getProperty(key, "").trim();
			// Strips the 25-character prefix com.sybase.jaguar.method. from the key.
			if (key.startsWith("com.sybase.jaguar.method."))
				key = key.substring(25);
			while (value.startsWith(","))
				value = value.substring(1);
			while (value.endsWith(","))
				value = value.substring(0, value.length() - 1);
			// only include properties with values and name not equal to xxx-name
			if (value.length() > 0 && key.indexOf("-name") == -1) {
				if (newData.length() > 0) {
					newData = newData + ",";
				}
				newData = newData + key + "=" + value;

			}
			// but look for name to be used as initial name,value pair
			else if (key.indexOf("-name") != -1) {
				// Any key containing -name becomes the leading pair, even with an empty value; if
				// several exist, the one enumerated last wins.
				nameKey = key;
				nameValue = value;
			}
		}

		if (!nameKey.equals("")) {
			newData = '(' + nameKey + '=' + nameValue + ',' + newData + ')';
		}
		else {
			newData = '(' + newData + ')';
		}
		String propertyData = "";
		if (data.equals("")) {
			data = newData;
		}
		else {
			// The old group is removed first; an empty result means it was the only group, so the
			// new one stands alone.
			propertyData = ComplexProps.find(data, nameValue, jaguarName, true);
			// if found and not blank, append
			if (propertyData.equals("")) {
				data = newData;
			}
			else {
				data = propertyData + "," + newData;
			}
		}

		p.put(keyName, data);
	}

	/**
	 * Returns the pairs of the group named name as a Properties table, empty if there is none.
	 * Example: group text k=(x=1,y=2),m=3 gives k mapped to (x=1,y=2) and m mapped to 3.
	 */
	public static Properties lookup(String argdata, String name, String property) {

		Properties p = new Properties();
		String key = "";
		String value = "";
		String data = "";
		int namepos = 0;
		int startparen = 0;
		int endparen = 0;
		int comma = 0;
		int strlen = 0;

		String jaguarName = getJaguarName(property);

		if (DEBUG) {
			System.out.println("ComplexProps.lookup name = " + name
					+ " complex property = " + property);
		}
		argdata = ComplexProps.find(argdata, name, jaguarName, false);

		if (argdata.equals("")) {
			if (DEBUG) {
				System.out.println("ComplexProps.lookup name = " + name
						+ " not found");
			}
			return p;
		}

		data = new String();
		String compositeKey = new String();

		strlen = argdata.length();
		while (true) {

			namepos = argdata.indexOf('=');
			if (namepos == -1)
				return p;
			// A plain value runs to the first unescaped comma or to the end; an escaped comma
			// stays in the value with its backslash.
			if (argdata.charAt(namepos + 1) != '(') {

				// skip any escaped commas
				comma = 0;
				while ( true ) {
				  comma = argdata.indexOf(',', comma);
				  if ( comma == -1 )
					break;
				  if ( argdata.charAt(comma-1) != COMMAESCAPE )
					break;
				  comma++;
				}
		
				// simple, single name,value pair 
				key = argdata.substring(0, namepos).trim();
				value = argdata.substring(namepos + 1,
						comma == -1 ? argdata.length() : comma).trim();
			}
			else {
				// find associated )
				startparen = namepos + 1;
				int parencount = 0;
				// A value starting with '(' is nested: counting parentheses finds its matching
				// ')', so inner commas stay in the value.
				while (true) {
					char current = argdata.charAt(startparen);
					if (current == '(') {
						parencount++;
					}
					else if (current == ')') {
						if (parencount == 1) {
							endparen = startparen;
							break;
						}
						parencount--;
					}
					startparen++;
				}

				key = argdata.substring(0, namepos).trim();
				value = argdata.substring(namepos + 1, endparen + 1).trim();
				// the character after the closing parenthesis separates the next pair
				comma = endparen + 1 >= argdata.length() ? -1 : endparen + 1;
			}
			p.put(key, value);
			if (comma == -1)
				return p;
			argdata = argdata.substring(comma + 1);
		}
	} //end of lookup

	/**
	 * Collects every value after the naming key, in order, and returns one row per value: name,
	 * the value, in + "/" + value, and an empty string.
	 */
	static String[][] items(String argdata, String name, String property,
			String in) {

		List listofpairs = List.EMPTY;
		int namepos = 0;
		while (true) {

			if (argdata.startsWith(",", namepos))
				namepos++;

			if (namepos > argdata.length()) {
				break;
			}

			String jaguarName = getJaguarName(property);
			int pos = argdata.indexOf(jaguarName, namepos);
			if (pos == -1)
				break;
			int i = pos;
			// skip any escaped commas
			while ( true ) {
			  i = argdata.indexOf(',', i);
			  if ( i == -1 )
				break;
			  if ( argdata.charAt(i-1) != COMMAESCAPE )
				break;
			  i++;
			}

			int close = argdata.indexOf(')', pos);
			if (i == -1 || (close != -1 && close < i))
				i = close;
			String value = argdata.substring(pos + jaguarName.length() + 1, i)
					.trim();
			// Values are pushed on the front, so the list is reversed below to restore their
			// order.
			listofpairs = new List(value, listofpairs);

			namepos = i;
		}

		listofpairs = List.reverse(listofpairs);

		String[][] propInfo = new String[List.length(listofpairs)][];
		int p = 0;
		for (; !listofpairs.isEmpty(); listofpairs = listofpairs.tail(), p++) {
			String mname = (String) listofpairs.head();
			String[] pair = new String[4];
			pair[0] = name;
			pair[1] = mname;
			pair[2] = in + "/" + mname;
			pair[3] = "";
			propInfo[p] = pair;
		}
		return propInfo;
	}

}
