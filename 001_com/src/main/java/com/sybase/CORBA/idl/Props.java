/*
 * Converts property data between Property arrays, Properties objects and a string form. In the
 * string form each parenthesized group of name=value pairs becomes a nested Properties used as
 * both key and value in the outer Properties, and convertProps2Str writes that shape back. A
 * string without '=' is read as one group of bare keys, each mapped to "true". convert(String) and
 * convertS log the input and failure before rethrowing as RuntimeException.
 */
package com.sybase.CORBA.idl;

import com.sybase.jaguar.system.Property;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

public class Props {

    final static char COMMAESCAPE = '\\';

    public static java.util.Properties convert(com.sybase.jaguar.system.Property[] a) {

        java.util.Properties props = new java.util.Properties();

	    for (int i = 0 ; i < a.length;i++) {
	        // Later entries with the same name replace earlier ones.
	        props.put(a[i].name, a[i].value);
	    }
	    return props;
    }

    public static com.sybase.jaguar.system.Property[] convert(java.util.Properties p) {


	    // Sized to p.size() and filled in enumeration order; keys and values are cast to String.
	    com.sybase.jaguar.system.Property[] b =
	    		new com.sybase.jaguar.system.Property[p.size()];
	    int count = 0;
    	Enumeration keys=p.keys();
	    while (keys.hasMoreElements()) {
		    String key = (String)keys.nextElement();
			String value = (String)p.get(key);
	        b[count] = new com.sybase.jaguar.system.Property(key,value);
			count++;
	    }

   	    return b;
    }
    public static java.util.Properties convert(String s) {
        try {
	        return convertStr2Props(s);
	    } catch (Throwable t) {
            System.out.println("Exception occurred on conversion from string");
            t.printStackTrace();
	    	System.out.println(s);
            throw new RuntimeException("Exception occurred on conversion from string = "+s);
	    }
    }

    public static String convertS(java.util.Properties p) {
        try {
	        return convertProps2Str(p);
	    } catch (Throwable t) {
            System.out.println("Exception occurred on conversion to string");
            t.printStackTrace();
            throw new RuntimeException("Exception occurred on conversion to string");
	    }
    }
	
    //each parenthesized group of name=value pairs, as in (n1=v1,n2=v2),(n3=v3),
    //becomes a Properties object stored as both key and value
	static boolean DEBUG=false;
    public  static java.util.Properties convertStr2Props(String s) {
        java.util.Properties props = new java.util.Properties();
	    //this is for the case if the key=value pair types are not there
	    //just key's there... like (key1,key2...)
	    if (s.indexOf('=')==-1) {
	        // Example: "(a,b)" gives a=true and b=true.
	        String sstr = s.substring(1,s.length()-1);//take off the enclosing parentheses
			int loc=-1;
			while((loc = sstr.indexOf(','))!=-1) {
		      String nm = sstr.substring(0,loc);
			  props.put(nm, "true");
			  sstr = sstr.substring(loc+1);
			}
			props.put(sstr, "true");
	        return props;
	    }
        boolean bfound = false;
	    int start=0;
	    int i=0;
	    int depth=0;
	    int offset=0;
        int n = s.length();
        // depth counts '(' characters; the ')' met at depth 1 closes the current group and sets
        // bfound.
        while (offset<n) {
	         char c1 = s.charAt(i);
	         if (c1 == '(') depth++;
	           else if (c1 == ')'){
		       if (depth == 1) bfound = true;
		       else depth--;
		   } 
	
	      if (bfound) {
	           // s1 is the group body without its parentheses.
	           String s1 = s.substring(start+1,i);
           	   Hashtable h1 = new Properties();

	   	       int loc=-1;
	           String nm = new String();
	           String val = new String();
		
		       while (true) {
				 int equals=s1.indexOf('=');
	             // A name followed by '=' at the end of the body gets an empty value.
	             if (equals+1 == s1.length()) {
			       nm = (s1.substring(0,equals)).trim();
				   val = "";
	               loc = s1.indexOf(',');
			     } else if (s1.charAt(equals+1) == '(') {
				   // A value starting with '(' runs to its matching ')' and keeps the parentheses,
				   // e.g. "a=(x,y),b=1" gives a="(x,y)".
				   int pindex = equals+1;
				   int pcount=0;
				   while (true) {
					    char c = s1.charAt(pindex);
						if (c == '(') { pcount++; }
						else if (c == ')') { 
						  if (pcount == 1) break;
						  else pcount--;
						}

				        pindex++;
				   }

				   nm = (s1.substring(0,equals)).trim();
	               val = (s1.substring(equals+1,pindex+1)).trim();
				   if (pindex+1 >= s1.length())
				       loc = -1;
				   else loc = pindex+1;
				      
				 } else if (equals!=-1) {
					 // skip commas escaped with a backslash
					 int start1=equals;
					 // The backslash stays in the value, e.g. "a=x\,y" gives a="x\,y".
					 while(true) {
					   loc = s1.indexOf(',',start1);
					   if (loc != -1) {
						 char c = s1.charAt(loc-1);
					     if (c == '\\') {
					 	   start1=loc+1;
					       continue;
					     } else break;
				       } else break;
					}
	               int end = (loc == -1) ? s1.length() : loc;
				   nm = (s1.substring(0,equals)).trim();
	               if (equals+1 == s1.length()) val = "";
				   else val = (s1.substring(equals+1,end)).trim();
				} else break;
	   	        if (DEBUG) System.out.println("Putting in the current Properties \n name "+ nm + " value "+ val);
		        h1.put(nm,val);
	            // After a pair, parsing continues with the text past the comma; the last pair ends
	            // the group.
	            if (loc != -1) {
		            s1 = s1.substring(loc+1);
					if (DEBUG) System.out.println("Next property is "+s1);
				} else {
   	                if (DEBUG) System.out.println("Adding currProp to properties");
	                // Each group is its own key and value in the result.
	                props.put(h1, h1);
	                break;
	            }
              }
	          // Skips the closing ')' and the following ',' then rescans the rest from index 0.
	          // Example: "(a=1),(b=2)" closes at 4, so parsing resumes on "(b=2)".
	          i+=2;
			  offset=offset+i;
           	  if (offset >= n) return props;
			  s=s.substring(i);
			  start=0;
			  bfound=false;
			  depth=0;
			  i=-1;
          }
		  i++;
        }
        return props;
       

    }
    /**
     * Every key must be a Hashtable of String pairs; each becomes "(k=v,...)", groups joined by
     * commas in enumeration order; an empty Properties gives "".
     */
    public static String convertProps2Str(java.util.Properties p) {
            String str = "";
            Enumeration keys = p.keys();
            while (keys.hasMoreElements()) {
	      Hashtable h = (Properties)keys.nextElement();
              str+="(";
	      Enumeration hkeys = h.keys();
	      while (hkeys.hasMoreElements()) {
	        String hkey  = (String)hkeys.nextElement();
	        String hval  = (String)h.get(hkey);
		str += hkey+"="+hval+",";
	      }
	      if (str.endsWith(",")) {
		    str = str.substring(0,str.length()-1);
	      }

	      str += "),";
            }
		

            // Removes the comma left after the last group.
            if (str.endsWith(",")) {
		    str = str.substring(0,str.length()-1);
	    } else if (str.endsWith("(")) {
			str= "";
		}

	    return str;
    }

}
