// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.WebResourceCollectionImpl (absent):
// the URL patterns and HTTP methods a security constraint covers.
package com.sun.enterprise.deployment;

import java.util.Enumeration;
import java.util.Vector;

import org.apache.tomcat.deployment.WebResourceCollection;

public class WebResourceCollectionImpl extends Descriptor implements WebResourceCollection
{
    private Vector urlPatterns = new Vector();
    private Vector httpMethods = new Vector();

    public Enumeration getUrlPatterns()
    {
        return urlPatterns.elements();
    }

    public void addUrlPattern(String urlPattern)
    {
        urlPatterns.addElement(urlPattern);
    }

    public Enumeration getHttpMethods()
    {
        return httpMethods.elements();
    }

    public void addHttpMethod(String httpMethod)
    {
        httpMethods.addElement(httpMethod);
    }

    public String toString()
    {
        return "WebResourceCollection " + getName() + " " + urlPatterns + " " + httpMethods;
    }
}
