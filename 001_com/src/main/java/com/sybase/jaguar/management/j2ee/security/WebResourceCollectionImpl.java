/*
 * Holds the URL patterns and HTTP methods of one web resource collection in two Vectors that keep
 * insertion order, while the name and description come from the superclass through getName and
 * getDescription. The add methods append without checking for duplicates, so the same value can
 * appear twice.
 */
package com.sybase.jaguar.management.j2ee.security;

import java.util.Enumeration;
import java.util.Vector;

/**
 * This class implements the XML Web Resource Collection element of a web application deployment descriptor.
 */
public class WebResourceCollectionImpl extends WebAppGenericInterfaceImpl implements WebResourceCollection {
    private Vector urlPatterns = new Vector();
    private Vector httpMethods = new Vector();
    public  Enumeration getUrlPatterns() { 
        return urlPatterns.elements(); 
    }
    public void addUrlPattern(String urlPattern) { 
        urlPatterns.addElement(urlPattern);
    }
    /**
     * Removes only the first equal entry, and does nothing if the pattern is absent; the same
     * holds for removeHttpMethod.
     */
    public void removeUrlPattern(String urlPattern) { 
        urlPatterns.removeElement(urlPattern);
    }
    public Enumeration getHttpMethods() { 
        return httpMethods.elements(); 
    }
    public void addHttpMethod(String httpMethod) { 
        httpMethods.addElement(httpMethod); 
    }
    public void removeHttpMethod(String httpMethod) { 
        httpMethods.removeElement(httpMethod); 
    }
    public String toString(){
		return "WRC: "+ getName()+" "+getDescription()+" "+urlPatterns+" "+httpMethods+")";
	    }

}
