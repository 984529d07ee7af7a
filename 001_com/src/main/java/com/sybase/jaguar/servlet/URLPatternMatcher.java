package com.sybase.jaguar.servlet;

import java.util.Vector;

/**
   Valid patterns are:
   <ul>
   <li> "*"
   <li> "/*"
   <li> "path/*"
   <li>	".extn"
   <li>	"/path/.extn"
   </ul>

   A URL matches an extension pattern if:
    1. the path of the URL starts with the path of the pattern or the pattern's path is an empty string
	2. the extension of the URL matches the extension of the pattern

	Example: url pattern "/a/b/*" matches "/a/b/d.c", "/a/b/d/", "/a/b/".
*/

public class URLPatternMatcher
{
  /**
   * Holds a Vector while patterns are being added, and a Pattern[] after initialize().
   * printPatterns and findURLPatternMatch cast to Pattern[], so they require initialize() to have
   * run first.
   */
  private Object		_patterns = new Vector();

	/**
	 * Shell sort increments in descending order. The final gap of 1 is a full insertion pass, so
	 * the result is completely ordered.
	 */
	static int[] gaps = {
	109, 41, 19, 5, 1
	};


  /**
     Sets the 'not' yet initialized URL patterns.
     @param urlPattern [in] url pattern to be added.
  */
  protected void setURLPattern(String urlPattern)
  {
    Pattern pattern = new Pattern(urlPattern);
    Vector vector = (Vector) _patterns;

		if(vector == null) {
			vector = new Vector();
			_patterns = vector;
		}
    for (int i=0; i < vector.size(); i++)
    {
         // Duplicates are compared on the original string. A repeat throws
         // IllegalArgumentException and leaves the list unchanged.
         if (((Pattern)vector.elementAt(i)).getString ().equals (urlPattern))
         {
         	   throw new IllegalArgumentException("setURLPattern: URL pattern already exists: " +
         	   										pattern.getString());
       }
    }
    vector.addElement(pattern);
  }

  protected void initialize()
  {
    Vector vector = (Vector) _patterns;

    if (vector == null)
    {
      _patterns = null;
      return;
    }

    vector.trimToSize();
    // Sorting before the copy matters because findURLPatternMatch returns the first hit in this
    // order.
    sort();

    Pattern[] patterns = new Pattern[vector.size()];
    vector.copyInto(patterns);
    _patterns = patterns;
  }

  protected StringBuffer printPatterns()
  {
    Pattern[] patterns = (Pattern[]) _patterns;
    StringBuffer sb = new StringBuffer(512);

    for(int i=0; i < patterns.length; i++)
      sb.append(patterns[i].getString()).append("\n");

    return sb;
  }

  /**
     Tells whether the given url matches one of the patterns
     @param url [in] url to be verified.
     @return pattern or NULL.
   */
  protected String findURLPatternMatch(String url)
  {
    Pattern urlPattern = new Pattern(url);
    Pattern[] patterns = (Pattern[]) _patterns;

    String pat = null;

    // The first match in sorted order wins. Returns null when nothing matches or there are no
    // patterns.
    for(int i=0; i < patterns.length; i++)
    {
      if (patterns[i].contains(urlPattern))
      {
		pat = patterns[i].getString();
		break;
      }
    }
    return pat;
  }
  
  // Shell sort of the patterns, using the increments in gaps
  private void sort() {
  
  	int i = 0;
  	int g, j;
  	Vector v = (Vector) _patterns;
  	
  	while (i < gaps.length && gaps[i] > v.size()) i++;
  	
  	for (g = i ; g <= gaps.length - 1; g++) {
  	
  		for (i = gaps[g] ; i <= v.size() - 1 ; i++) {
  		
  			Pattern p1 = (Pattern) v.elementAt(i);
  			String s1 = p1.getString();
  			for (j = i - gaps[g] ; j >= 0 ; j -= gaps[g]) {
  				Pattern p2 = (Pattern) v.elementAt(j);
  				String s2 = p2.getString();
  				int l2 = s2.length();
  				if ((l2 == s1.length()) && p1._asterix && (s2.compareTo(s1.substring(0, l2 - 1)) > 0)
  					 || (s2.compareTo(s1) > 0)) break;
  				v.setElementAt(p2, j + gaps[g]); // shift the element up by one gap
  			}
  			v.setElementAt(p1, j + gaps[g]);
  		}
  	}
	}
	
	static final private boolean _debug = false;

	class Pattern
	{

		private String 	_path;
		private boolean _asterix = false;
		private String	_extn;
		/**
		 * -2 marks the wildcard branch. Otherwise this holds the index of the last dot in the last
		 * path segment, which is -1 when there is no such dot.
		 */
		private int 	_index = -2;
		private String 	_originalString;

		Pattern(String p)
		{
			_originalString = p;
			if (p.endsWith("/*") || p.equals("*")) {
		    	_asterix = true;
		    	if(p.length() == 1) { // p.equals("*")
		    		_path = "*";
		    	}  
		    	else // p.length() > 1
		    	{
		    		_path = p.substring(0, p.length() - 2);
		    	}
		    	return;
		    }

			// Uses the last dot of the last segment, so "/a.b/c.jsp" gives extension ".jsp".
			_index = p.lastIndexOf('.');
			if (_index < p.lastIndexOf('/'))
				_index = -1;
		    if(_index >= 0) {
				_extn = p.substring(_index);
				if (_index == 0)
					_path = ""; // any path means any path.
		    	else
			    	_path = p.substring(0, _index);
		    }
		    else
		    {
		    	_path = p;
		    }
			return;
		}


		String getString() {
			return _originalString;
		}

		boolean contains(String p) {
			return contains(new Pattern(p));
		}

		boolean contains(Pattern p)
		{
			
			boolean result = false;

			// A pattern whose path is longer than the candidate's can never contain it.
			if (this._path.length() > p._path.length()) {
				return false;
			}


			if (this._asterix) {
				if (p._asterix) {
					if (this._path.equals("*"))  // "*" contains "x/*"
						result = true;
					else
						result = p._path.startsWith(this._path);
				} else { // "p" not asterix
					if (p._extn != null) { // "z.zyz";
						// because we ruled out that this._path is longer than p._path
						// we only need to check if p._path starts with _path
						result = p._path.startsWith(this._path);
					} else { // p._extn == null
						// if p._path is longer than this._path and its substring doesn't match
						// this._path, then it can't be matched.
						if ((p._path.length() >= this._path.length() &&
						    p._path.startsWith(this._path)))
							result = true;
						else
						    result = false; // stays false
				      }
				}
			}
			 else {   // this is "a/b.c" for e.g
				if (this._extn != null) {
					if (p._asterix) {
						if (p._path.equals("*"))  // p is "*"
							result = true;
						else
							result = p._path.startsWith(this._path);
				      } else if (p._extn != null) {
					    if (this._extn.equals(p._extn)) {
						if (this._path.equals("") || this._path.equals("*")) result = true;
						else result = p._path.startsWith(this._path);

					    }
				      }
				}
				else 
				{ // this._extn== null, we know it's not asterixed !!!
					if (p._asterix) {  // p.asterix
						result = false; // an exact path can't contain a wildcard pattern
					}   
				         else if (p._extn != null) // "a/b" can't match "a/b.zz"
						result = false; // stays false
				         else 
						result = this._path.equals(p._path);
			}
		}

			if (_debug) {
				System.out.println("this._path: " + _path + " this._extn: " + _extn + " this._asterix: " + _asterix);
				System.out.println("p._path: " + p._path + " p._extn: " + p._extn + " p._asterix: " + p._asterix);
				System.out.println("result: " + result);
			}
			return result;

		}

	}
}
