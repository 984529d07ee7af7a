package com.sybase.jaguar.servlet;

public class WebResource
{
	private   String[]	_urlPatterns;
	/**
	 * Bit n-1 is set for HTTP method number n. 0 means no restriction, so every method applies.
	 */
	private   int		_httpMethods = 0;
	private   String	_name;

	/**
	   Creates a WebResource. If no HTTP methods are given,
	   the resource applies to all methods.
 
	   @param name [in] Name assigned to the WebResource.
	   @param rsNames [in] List of names that are added to the WebResource.
	   @param httpMethods [in] List of HTTP methods that are enabled by this Resource.
	*/
	WebResource(String name, String[] rsNames, String[] httpMethods) {
		_name = name;
		_urlPatterns = rsNames;
		if ( (httpMethods != null) && (httpMethods.length > 0) ) {
			for ( int i=0; i<httpMethods.length; i++ ) {
			  	int mid = HTTPMethods.toInt(httpMethods[i]);
			  	// Method numbers of 0 or less are ignored. Example: numbers 1 and 3 give mask 5
			  	// (binary 101). If no name is recognised, the mask stays 0 and the resource
			  	// applies to all methods.
			  	if ( mid > 0 ) 
				     _httpMethods |= (1<< (mid-1) );
			     }
		    }
	}
	    
	/**
	   Check if this Web Resource applicable for this HTTP method.
	   @param method [in] HTTP method number.	   
	   @return TRUE if the Web Resource is applicable.
	*/
	protected boolean isWebResourceApplicable(int method) {
		if ( _httpMethods != 0 ) {
			// Prevents shifting by a negative amount. Once methods are restricted, a non-positive
			// method number never applies.
			if ( method <= 0 )
				return false;
			int mask = 1 << (method-1);
			if ( (_httpMethods & mask) == mask )
			     return true;
			return false;
		    }
		return true;
	 }
	  	    
	/**
	   Check to see if this name is one of the names that this web object can act as.
	   @param urlPattern [in] Name of the web object.
	   @return TRUE if the WebResourse contains the url pattern.
	*/
	protected boolean isURLPatternPresent(String urlPattern) {
		if ( _urlPatterns == null )
			return false;
		for (int i=0; i<_urlPatterns.length; i++) {
			if ( _urlPatterns[i].equals(urlPattern) )
			     return true;
		    }
		return false;
	 }
	
	    
	protected int getHttpMethods() {
		return _httpMethods;
	 }
	
	String toStringRep() {
		StringBuffer buffer =  new StringBuffer("******************\n");
		buffer.append(_name).append("\n");

		buffer.append("URL Patterns: ");
		if ( _urlPatterns != null ) {
			for (int i=0; i<_urlPatterns.length; i++) {
				buffer.append(_urlPatterns[i]).append(",");
			}
		} else {
			buffer.append("N O N E!!!");
		}

		buffer.append("\n");

		buffer.append("HTTP Methods: ");
		int nbrWritten = 1;
		// Only method numbers 1 through 9 are listed; with mask 0 all nine are printed. nbrWritten
		// starts at 1, so a comma precedes every name after the first.
		for (int i=1; i<=9; i++) {
			if ( isWebResourceApplicable(i) == true ) {
				if ( nbrWritten > 1 )
				     buffer.append(",");
				buffer.append(HTTPMethods.toString(i));
				nbrWritten++;
			}
		}
		buffer.append("\n******************");
		return buffer.toString();
	}

}
