package com.sybase.jaguar.management.j2ee.security;

import java.util.Enumeration;

/**
 * An interface implemented by the Web Resource Collection element of a Web Application deployment descriptor.
 */
public interface WebResourceCollection extends WebAppGenericInterface
{
    /**
     * This interface has no removal. WebResourceCollectionImpl adds its own remove methods.
     */
    public Enumeration getUrlPatterns();
    public void addUrlPattern(String urlPattern);
    public Enumeration getHttpMethods();
    public void addHttpMethod(String httpMethod);
}
